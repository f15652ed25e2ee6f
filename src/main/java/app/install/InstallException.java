/*
 * Wraps a nonzero install error code in a Status whose message joins the code with a description
 * and a code name looked up in InstallErrorMessages.
 */
package app.install;

import status.StatusException;

import com.google.android.gms.common.api.Status;

import installerrors.InstallErrorMessages;

import java.util.Locale;

public final class InstallException extends StatusException {
  /**
   * super must run first, so the message is built even for code 0, and only then does the
   * IllegalArgumentException reject it.
   */
  public InstallException(int errorCode) {
    super(new Status(errorCode, buildMessage(errorCode), null, null));
    if (errorCode == 0) {
      throw new IllegalArgumentException("errorCode should not be 0.");
    }
  }

  private static String buildMessage(int errorCode) {
    String description = "";
    // A code missing from either map leaves the text after the colon empty, for example "Install
    // Error(5): ".
    if (InstallErrorMessages.descriptions.containsKey(errorCode)
        && InstallErrorMessages.codeNames.containsKey(errorCode)) {
      description =
          InstallErrorMessages.descriptions.get(errorCode)
              + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#"
              + InstallErrorMessages.codeNames.get(errorCode)
              + ")";
    }
    return String.format(Locale.getDefault(), "Install Error(%d): %s", errorCode, description);
  }
}
