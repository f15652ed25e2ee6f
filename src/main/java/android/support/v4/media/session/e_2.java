package android.support.v4.media.session;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;

public class e_2 {
  public static List F(Object element) {
    return Collections.singletonList(element);
  }

  public static void h(Closeable closeable, Throwable cause) {
    try {
      closeable.close();
    } catch (Throwable t) {
      cause.addSuppressed(t);
    }
  }
}
