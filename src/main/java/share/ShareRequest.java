/*
 * Pairs an activity, which may be null, with a context for sharing.
 */
package share;

import android.app.Activity;
import android.content.Context;

public final class ShareRequest {
  public final Activity activity;
  public final Context context;

  public ShareRequest(Activity activity, Context context) {
    this.activity = activity;
    this.context = context;
  }
}
