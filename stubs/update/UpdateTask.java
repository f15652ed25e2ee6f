package update;

import java.util.function.Consumer;

import tasks.Executor;

/** Stand-in for the Play app-update library's finished task. */
public final class UpdateTask {
  private final Object result;
  private final Exception exception;

  public UpdateTask(Object result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public void addSuccessListener(Executor executor, Consumer<Object> listener) {
    if (exception == null) executor.execute(() -> listener.accept(result));
  }

  public void addFailureListener(Executor executor, Consumer<Exception> listener) {
    if (exception != null) executor.execute(() -> listener.accept(exception));
  }
}
