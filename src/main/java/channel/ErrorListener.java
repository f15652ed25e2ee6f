package channel;

import java.util.function.Consumer;

/** Kind 8, the only one created. */
public final class ErrorListener implements Consumer<Exception> {
  public final Object value;
  public final int kind;

  public ErrorListener(Object value, int kind) {
    this.value = value;
    this.kind = kind;
  }

  @Override
  public void accept(Exception e) {
    ((MethodResult) value).error("update_unavailable", e.getMessage(), null);
  }
}
