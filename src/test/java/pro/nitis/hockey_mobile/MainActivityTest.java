/*
 * Checks under Robolectric how the activity's two handlers answer calls. Both handlers are bound
 * to the activity with kinds 0 and 1. Handler 0 answers androidSdk and checkPlay, and other
 * pairings reply notImplemented. checkPlay's outcome follows whether the Play Store package is
 * installed.
 */
package pro.nitis.hockey_mobile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import app.install.InstallException;
import app.sharing.SharingChannelHandler;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

  /**
   * Sends no arguments and returns the replies recorded once the main looper is idle.
   */
  private List<String> call(int kind, String method) {
    return Reply.call(activity.handlers[kind], method, Map.of());
  }

  @Test
  public void startHandsOnBothHandlers() {
    for (int kind = 0; kind < 2; kind++) {
      assertSame(activity, ((SharingChannelHandler) activity.handlers[kind]).activity);
      assertEquals(kind, ((SharingChannelHandler) activity.handlers[kind]).kind);
    }
  }

  @Test
  public void androidSdkGivesTheSdkLevel() {
    // Expects 35, so it relies on the SDK level Robolectric emulates.
    assertEquals(List.of("success 35"), call(0, "androidSdk"));
  }

  @Test
  public void otherMethodsAreNotImplemented() {
    assertEquals(List.of("notImplemented"), call(0, "shareCalendar"));
    assertEquals(List.of("notImplemented"), call(1, "androidSdk"));
  }

  @Test
  public void checkPlaySaysNoUpdateWithTheStore() {
    PackageInfo store = new PackageInfo();
    store.packageName = "com.android.vending";
    shadowOf(activity.getPackageManager()).installPackage(store);
    // With com.android.vending installed the update check finds no update, so the reply is success
    // false.
    assertEquals(List.of("success false"), call(0, "checkPlay"));
  }

  @Test
  public void checkPlayFailsWithoutTheStore() {
    assertEquals(List.of("error update_unavailable Install Error(-9): The Play Store app is missing. (https://developer.android.com"
        + "/reference/com/google/android/play/core/install/model/InstallErrorCode#ERROR_PLAY_STORE_NOT_FOUND)"), call(0, "checkPlay"));
  }

  @Test
  public void checkPlayThatCannotStartIsUnavailable() {
    // A MainActivity made with new skips Robolectric's setup, and the handler is expected to reply
    // with a fixed unavailable message rather than an install error.
    assertEquals(List.of("error update_unavailable Google Play update check unavailable."),
        Reply.call(new SharingChannelHandler(new MainActivity(), 0), "checkPlay", Map.of()));
  }

  @Test
  public void installExceptionOfAnUnlistedOrZeroCode() {
    // -1 gives an empty description after the code, while code 0 is refused outright.
    assertEquals("Install Error(-1): ", new InstallException(-1).getMessage());
    assertThrows(IllegalArgumentException.class, () -> new InstallException(0));
  }
}
