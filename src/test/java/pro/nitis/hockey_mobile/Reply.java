/*
 * Records every reply a handler sends as a string, in call order. call runs the handler, then
 * idles the main looper so that posted task callbacks deliver their replies before the list is
 * returned.
 */
package pro.nitis.hockey_mobile;

import android.os.Looper;
import channel.MethodResult;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import methods.MethodCall;
import methods.MethodCallHandler;
import org.robolectric.Shadows;

/** The Dart side: what it receives for a call. */
final class Reply extends ArrayList<String> implements MethodResult {
  static List<String> call(MethodCallHandler handler, String method, Map<String, Object> arguments) {
    Reply reply = new Reply();
    handler.onMethodCall(new MethodCall(method, arguments), reply);
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    return reply;
  }

  public void success(Object result) {
    add("success " + result);
  }

  /**
   * details is dropped, so tests compare only the code and the message.
   */
  public void error(String code, String message, Object details) {
    add("error " + code + " " + message);
  }

  public void notImplemented() {
    add("notImplemented");
  }
}
