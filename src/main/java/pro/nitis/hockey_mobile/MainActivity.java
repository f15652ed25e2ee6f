/*
 * Activity that, on creation, builds one sharing handler for each of kinds 0 and 1, both bound to
 * itself.
 */
package pro.nitis.hockey_mobile;

import android.app.Activity;
import android.os.Bundle;

import app.sharing.SharingChannelHandler;

import methods.MethodCallHandler;

public class MainActivity extends Activity {
  public MethodCallHandler[] handlers;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Array index equals the handler's kind, so callers pick a handler as handlers[kind].
    handlers = new MethodCallHandler[] {new SharingChannelHandler(this, 0), new SharingChannelHandler(this, 1)};
  }
}
