package status;

import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' exception of a Status. */
public class StatusException extends Exception {
  public StatusException(Status status) {
    super(status.statusMessage);
  }
}
