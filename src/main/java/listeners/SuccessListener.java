/*
 * Success callback for a Play services task: the task's result goes to the held Mapper, and the
 * Unit that apply returns is dropped.
 */
package listeners;

import collections.Mapper;

import com.google.android.gms.tasks.OnSuccessListener;

/** Kind 27, the only one created. */
public final class SuccessListener implements OnSuccessListener<Object> {
  public final Object value;
  public final int kind;

  public SuccessListener(Object value, int kind) {
    this.value = value;
    this.kind = kind;
  }

  @Override
  public void onSuccess(Object result) {
    ((Mapper) value).apply(result);
  }
}
