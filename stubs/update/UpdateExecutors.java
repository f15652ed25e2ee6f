package update;

import android.os.Handler;
import android.os.Looper;

import tasks.Executor;

/** Stand-in for the Play app-update library's executors: DEFAULT is the main thread. */
public final class UpdateExecutors {
  public static final Executor DEFAULT = command -> new Handler(Looper.getMainLooper()).post(command);
}
