/*
 * Runs one channel call from the command line against a set-up activity. System properties choose
 * the handler kind, the method and the string arguments. The replies are printed, then the chain
 * of started intents with their extras.
 */
package pro.nitis.hockey_mobile;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app and plays the Dart side: one call from -Dkind, -Dmethod and the arguments. */
@RunWith(RobolectricTestRunner.class)
public class CallExample {
  @Test
  public void call() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Map<String, Object> arguments = new HashMap<>();
    // An unset property still puts its key into the map, with a null value.
    for (String key : new String[] {"filename", "title", "chooserTitle"}) arguments.put(key, System.getProperty(key));
    // content names a file, whose text becomes the argument.
    if (System.getProperty("content") != null) arguments.put("content", Files.readString(Path.of(System.getProperty("content"))));
    System.out.println(Reply.call(activity.handlers[Integer.getInteger("kind", 0)], System.getProperty("method"), arguments));
    Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
    // Follows each intent's EXTRA_INTENT, such as a chooser's wrapped send intent, until none is
    // left.
    for (; intent != null; intent = intent.getParcelableExtra(Intent.EXTRA_INTENT)) {
      Bundle extras = intent.getExtras();
      System.out.println(intent + " with " + extras.size() + " extras: " + extras);
    }
  }
}
