package methods;

/** Stand-in for the Flutter engine's method-call handler. */
public interface MethodCallHandler {
  void onMethodCall(MethodCall call, ChannelResponse result);
}
