package methods;

import java.util.Map;

/** Stand-in for the Flutter engine's method call. */
public final class MethodCall {
  public final String method;
  public final Map<String, Object> arguments;

  public MethodCall(String method, Map<String, Object> arguments) {
    this.method = method;
    this.arguments = arguments;
  }

  /**
   * Null arguments throw here, whereas Flutter's MethodCall returns null.
   */
  public Object argument(String key) {
    return arguments.get(key);
  }
}
