/*
 * Turns an AppUpdateInfo into a success reply on the held MethodResult, carrying its
 * updateAvailable flag.
 */
package collections;

import com.google.android.play.core.appupdate.AppUpdateInfo;

import channel.MethodResult;

import kotlin.Unit;

/** Kind 1, the only one created. */
public final class Mapper {
  public final Object value;
  public final int kind;

  public Mapper(Object value, int kind) {
    this.value = value;
    this.kind = kind;
  }

  public Object apply(Object item) {
    ((MethodResult) value).success(((AppUpdateInfo) item).updateAvailable);
    // Unit gives each mapped item a result; the reply itself is the effect that matters.
    return Unit.INSTANCE;
  }
}
