/*
 * Maps install error codes to names and texts; the library's NO_ERROR, code 0, is never added, so
 * it looks up null.
 */
package installerrors;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Play app-update library's install error codes. */
public final class InstallErrorMessages {
  public static final Map<Integer, String> descriptions = new HashMap<>();
  public static final Map<Integer, String> codeNames = new HashMap<>();

  static {
    add(1, "NO_ERROR_PARTIALLY_ALLOWED", "Only some update types are allowed.");
    add(-2, "ERROR_UNKNOWN", "Unknown error.");
    add(-3, "ERROR_API_NOT_AVAILABLE", "The update API is not available.");
    add(-4, "ERROR_INVALID_REQUEST", "The request is invalid.");
    add(-5, "ERROR_INSTALL_UNAVAILABLE", "The install is unavailable here.");
    add(-6, "ERROR_INSTALL_NOT_ALLOWED", "The install is not allowed now.");
    add(-7, "ERROR_DOWNLOAD_NOT_PRESENT", "The update is not downloaded.");
    add(-8, "ERROR_INSTALL_IN_PROGRESS", "An install is in progress.");
    add(-9, "ERROR_PLAY_STORE_NOT_FOUND", "The Play Store app is missing.");
    add(-10, "ERROR_APP_NOT_OWNED", "The app is not from the Play Store.");
    add(-100, "ERROR_INTERNAL_ERROR", "Internal error in the Play Store.");
  }

  private static void add(int code, String name, String description) {
    descriptions.put(code, description);
    codeNames.put(code, name);
  }
}
