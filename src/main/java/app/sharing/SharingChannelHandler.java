/*
 * Answers method-channel calls for MainActivity, with kind choosing which methods are handled.
 * Kind 0 reports the SDK level or starts an app update check whose outcome reaches result later
 * through the task listeners. Any other kind handles shareCalendar. It validates the calendar text
 * and filename, writes the text into a fresh directory under the cache and offers it in a share
 * chooser through a FileProvider URI. It then reports {presented: true}, or an error code if a
 * step fails.
 */
package app.sharing;

import listeners.SuccessListener;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import channel.ErrorListener;
import channel.MethodResult;

import methods.MethodCall;
import methods.MethodCallHandler;
import methods.ChannelResponse;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import collections.Mapper;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import pro.nitis.hockey_mobile.MainActivity;

public final class SharingChannelHandler implements MethodCallHandler {
  public final MainActivity activity;
  public final int kind;

  public SharingChannelHandler(MainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onMethodCall(MethodCall call, ChannelResponse response) {
    MethodResult result = (MethodResult) response;
    // The activity serves as the Context for the update manager, the cache directory, the
    // FileProvider and starting the chooser.
    Context context = this.activity;
    switch (kind) {
      case 0:
        Intrinsics.checkNotNullParameter(call, "call");
        String method = call.method;
        if (method.equals("androidSdk")) {
          result.success(Build.VERSION.SDK_INT);
        } else if (!method.equals("checkPlay")) {
          result.notImplemented();
        } else {
          try {
            Task updateTask = AppUpdateManagerFactory
              .create(context.getApplicationContext())
              .getAppUpdateInfo();
            Mapper mapper = new Mapper(result, 1);
            SuccessListener listener = new SuccessListener(mapper, 27);
            Executor executor = TaskExecutors.MAIN_THREAD;
            // The success and failure listeners share one executor and both report through
            // result.
            updateTask.addOnSuccessListener(executor, listener);
            updateTask.addOnFailureListener(
              executor,
              new ErrorListener(result, 8)
            );
          } catch (Exception e) {
            // Only exceptions thrown while starting the check land here. A task that fails later
            // reports through the ErrorListener instead.
            result.error("update_unavailable", "Google Play update check unavailable.", null);
          }
        }
        return;
      default:
        Intrinsics.checkNotNullParameter(call, "call");
        if (!call.method.equals("shareCalendar")) {
          result.notImplemented();
        } else {
          // Either argument may be absent, and a null then takes the invalid_calendar branch.
          String content = (String) call.argument("content");
          String filename = (String) call.argument("filename");
          // The filename must be 1 to 100 letters, digits, underscores or hyphens plus ".ics", so
          // it holds no path separator and stays inside the export directory. The trimmed content
          // must start with BEGIN:VCALENDAR and end with END:VCALENDAR, and it may take at most
          // 1,048,576 bytes in UTF-8.
          if (content == null
              || filename == null
              || !Pattern.compile("^[A-Za-z0-9_-]{1,100}\\.ics$")
              .matcher(filename)
              .matches()
              || (!StringsKt.startsWith(
                  StringsKt.trim(content).toString(),
                  "BEGIN:VCALENDAR",
                  false
                )
                || !StringsKt.endsWith(
                  StringsKt.trim(content).toString(),
                  "END:VCALENDAR",
                  false
                ))
              || content.getBytes(Charsets.UTF_8).length > 1_048_576)
          {
            // Only the trimmed text is checked for the markers, so whitespace around them passes,
            // but the untrimmed text is measured and written. A name such as "a.ICS" or "../a.ics"
            // fails the pattern. 600,000 Cyrillic letters take 1,200,000 bytes and exceed the
            // limit.
            result.error("invalid_calendar", "Некорректный файл календаря.", null);
          } else {
            // Every export lives under this one cache subdirectory, so the cleanup below can find
            // earlier exports.
            var rootDir = new java.io.File(context.getCacheDir(), "calendar-exports");
            java.io.File exportDir = null;
            Uri uri = null;
            try {
              // exists is checked first because mkdirs returns false for a directory that is
              // already there.
              if (!rootDir.exists() && !rootDir.mkdirs()) {
                throw new IOException("Cannot create calendar cache");
              }
              // Exports older than one day are removed
              long expired = System.currentTimeMillis() - 24 * 60 * 60 * 1_000L;
              // The cutoff is now minus 86,400,000 ms. Old entries are gathered during the scan
              // and deleted afterwards, and a null listing skips cleanup.
              var files = rootDir.listFiles();
              if (files != null) {
                var old = new ArrayList<java.io.File>();
                for (var candidate : files) {
                  if (candidate.lastModified() < expired) old.add(candidate);
                }
                for (var candidate : old) FilesKt.deleteRecursively(candidate);
              }
              // A random directory per export keeps two exports with the same filename apart and
              // lets a failure delete only this export.
              exportDir = new java.io.File(rootDir, java.util.UUID.randomUUID().toString());
              if (!exportDir.mkdirs()) {
                throw new IOException("Cannot create export directory");
              }
              var file = new java.io.File(exportDir, filename);
              var output = new FileOutputStream(file);
              try {
                FilesKt.writeTextImpl(output, content, Charsets.UTF_8);
              } catch (Throwable t) {
                CloseableKt.closeFinally(output, t);
                throw t;
              }
              output.close();

              // The authority is the package name plus ".calendar_exports". getUriForFile throws
              // when no provider path covers the file, and that ends in share_unavailable.
              uri = FileProvider.getUriForFile(
                context,
                context.getPackageName() + ".calendar_exports",
                file
              );
              // A missing title or chooserTitle argument falls back to ClubHockey.
              String title = "ClubHockey";
              String titleArgument = (String) call.argument("title");
              if (titleArgument != null) {
                title = titleArgument;
              }
              String chooserTitle = "ClubHockey";
              String chooserTitleArgument = (String) call.argument("chooserTitle");
              if (chooserTitleArgument != null) {
                chooserTitle = chooserTitleArgument;
              }
              var share = new Intent(Intent.ACTION_SEND);
              share.setType("text/calendar");
              share.putExtra(Intent.EXTRA_STREAM, uri);
              share.putExtra(Intent.EXTRA_TITLE, title);
              // The URI goes into both EXTRA_STREAM and ClipData, and both the share intent and
              // the chooser carry the read grant, so the app that is picked can open the file.
              share.setClipData(ClipData.newRawUri(title, uri));
              share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
              var chooser = Intent.createChooser(share, chooserTitle);
              chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
              context.startActivity(chooser);
              // Success means only that the chooser was started, not that anything was shared.
              Map<String, Boolean> singletonMap = Collections.singletonMap("presented", true);
              Intrinsics.checkNotNullExpressionValue(singletonMap, "singletonMap(...)");
              result.success(singletonMap);
            } catch (Exception e) {
              // exportDir is null when the failure comes before it is created. Nothing is deleted
              // then, and older exports remain until a later cleanup.
              if (exportDir != null) {
                FilesKt.deleteRecursively(exportDir);
              }
              result.error(
                "share_unavailable",
                "Не удалось открыть системный экспорт.",
                null
              );
            }
          }
        }
        return;
    }
  }
}
