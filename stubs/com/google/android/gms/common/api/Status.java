package com.google.android.gms.common.api;

import android.app.PendingIntent;

/** Stand-in for Play services' Status. */
public final class Status {
  public final String statusMessage;

  /**
   * Keeps only the message, unlike Play services' Status, which also keeps the code and
   * resolution.
   */
  public Status(int statusCode, String statusMessage, PendingIntent pendingIntent, Object connectionResult) {
    this.statusMessage = statusMessage;
  }
}
