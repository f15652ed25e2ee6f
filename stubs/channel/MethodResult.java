package channel;

import methods.ChannelResponse;

/** Stand-in for the Flutter engine's method result, which the Dart side receives. */
public interface MethodResult extends ChannelResponse {
  void success(Object result);

  void error(String code, String message, Object details);

  void notImplemented();
}
