package com.google.android.play.core.appupdate;

/** Stand-in for the Play app-update library's update info. */
public final class AppUpdateInfo {
  public final boolean updateAvailable;

  public AppUpdateInfo(boolean updateAvailable) {
    this.updateAvailable = updateAvailable;
  }
}
