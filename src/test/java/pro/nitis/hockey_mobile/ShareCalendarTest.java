/*
 * Drives handler 1's shareCalendar under Robolectric and checks the files on disk and the started
 * intents. A valid call writes the content into a new subfolder of calendar-exports in the cache.
 * It then starts a chooser around a send intent with a content URI. Bad input is refused before
 * anything is written, and a failed start cleans up.
 */
package pro.nitis.hockey_mobile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareCalendarTest {
  private static final String ICS = "BEGIN:VCALENDAR\nSUMMARY:Матч\nEND:VCALENDAR\n";

  private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  /**
   * Each share gets its own subfolder here.
   */
  private final File root = new File(activity.getCacheDir(), "calendar-exports");

  private List<String> share(String content, String filename, String title) {
    Map<String, Object> arguments = new HashMap<>();
    arguments.put("content", content);
    arguments.put("filename", filename);
    arguments.put("title", title);
    return Reply.call(activity.handlers[1], "shareCalendar", arguments);
  }

  private Intent chooser() {
    return shadowOf(activity.getApplication()).getNextStartedActivity();
  }

  @Test
  public void shareWritesTheFileAndStartsTheChooser() throws Exception {
    assertEquals(List.of("success {presented=true}"), share(ICS, "game.ics", "Игра"));
    // The subfolder name is chosen by the handler, so it is read back from disk.
    String folder = root.list()[0];
    assertEquals(ICS, Files.readString(new File(root, folder + "/game.ics").toPath()));
    // The folder sits under the calendar_exports path of the
    // pro.nitis.hockey_mobile.calendar_exports authority.
    Uri uri = Uri.parse("content://pro.nitis.hockey_mobile.calendar_exports/calendar_exports/" + folder + "/game.ics");
    Intent chooser = chooser();
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("ClubHockey", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
    assertEquals(Intent.ACTION_SEND + " text/calendar Игра", send.getAction() + " " + send.getType() + " " + send.getStringExtra(Intent.EXTRA_TITLE));
    assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    assertEquals(uri, send.getClipData().getItemAt(0).getUri());
    // The read-URI grant must be on both the chooser and the send intent.
    assertTrue((send.getFlags() & chooser.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
  }

  @Test
  public void badInputIsRefused() {
    // 600,000 two-byte Cyrillic letters, about 1.2 MB in UTF-8, expected to be refused as
    // oversized.
    String big = "BEGIN:VCALENDAR\n" + "Ж".repeat(600_000) + "\nEND:VCALENDAR";
    String[][] cases = {{null, "a.ics"}, {ICS, null}, {ICS, "../a.ics"}, {"BEGIN:VCALENDAR", "a.ics"}, {big, "a.ics"}};
    for (String[] c : cases) {
      assertEquals(List.of("error invalid_calendar Некорректный файл календаря."), share(c[0], c[1], null));
    }
    // Refused input leaves no export folder and starts no activity.
    assertFalse(root.exists());
    assertNull(chooser());
  }

  @Test
  public void failedShareRemovesItsExportAfterDayOldOnes() {
    File stale = new File(root, "stale");
    File fresh = new File(root, "fresh");
    assertTrue(new File(stale, "a").mkdirs() && fresh.mkdirs());
    // 25 hours puts stale past one day, and 23 hours keeps fresh within it.
    stale.setLastModified(System.currentTimeMillis() - 25 * 3600_000L);
    fresh.setLastModified(System.currentTimeMillis() - 23 * 3600_000L);
    // Makes startActivity fail when no activity resolves the intent.
    shadowOf(activity.getApplication()).checkActivities(true);
    // Surrounding whitespace still passes validation, since the error is share_unavailable rather
    // than invalid_calendar.
    assertEquals(List.of("error share_unavailable Не удалось открыть системный экспорт."), share(" \n" + ICS + " ", "a.ics", null));
    // The day-old folder and this call's own export are both gone.
    assertEquals(List.of("fresh"), List.of(root.list()));
  }
}
