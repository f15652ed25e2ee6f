package listeners;

import collections.Mapper;

import java.util.function.Consumer;

/** Kind 27, the only one created. */
public final class IntConsumer implements Consumer<Object> {
  public final Object value;
  public final int kind;

  public IntConsumer(Object value, int kind) {
    this.value = value;
    this.kind = kind;
  }

  @Override
  public void accept(Object result) {
    ((Mapper) value).apply(result);
  }
}
