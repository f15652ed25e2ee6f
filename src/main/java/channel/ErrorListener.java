/*
 * Failure callback for a Play services task that reports the exception's message to a method
 * result under the error code update_unavailable.
 */
package channel;

import com.google.android.gms.tasks.OnFailureListener;

/** Kind 8, the only one created. */
public final class ErrorListener implements OnFailureListener {
  /**
   * Must hold a MethodResult, or onFailure throws ClassCastException.
   */
  public final Object value;
  public final int kind;

  public ErrorListener(Object value, int kind) {
    this.value = value;
    this.kind = kind;
  }

  @Override
  public void onFailure(Exception e) {
    ((MethodResult) value).error("update_unavailable", e.getMessage(), null);
  }
}
