package com.google.android.play.core.appupdate;

import android.content.Context;
import android.content.pm.PackageManager;

import app.install.InstallException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for the Play app-update manager: error -9 without the Play Store app, else no update. */
public final class AppUpdateManagerFactory {
  private final Context context;

  private AppUpdateManagerFactory(Context context) {
    this.context = context;
  }

  /**
   * Returns this class itself, whereas the library's create returns an AppUpdateManager.
   */
  public static AppUpdateManagerFactory create(Context context) {
    return new AppUpdateManagerFactory(context);
  }

  public Task<AppUpdateInfo> getAppUpdateInfo() {
    try {
      context.getPackageManager().getPackageInfo("com.android.vending", 0);
    } catch (PackageManager.NameNotFoundException e) {
      return Tasks.forException(new InstallException(-9));
    }
    return Tasks.forResult(new AppUpdateInfo(false));
  }
}
