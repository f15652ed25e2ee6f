package androidx.core.content;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.net.Uri;

import java.io.File;

import org.xmlpull.v1.XmlPullParser;

/** Stand-in for AndroidX's FileProvider: getUriForFile over the cache-path roots in the paths XML. */
public final class FileProvider {
  public static Uri getUriForFile(Context context, String authority, File file) {
    PackageManager pm = context.getPackageManager();
    ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
    if (info == null) throw new IllegalArgumentException("No provider for " + authority);
    try (XmlResourceParser xml = info.loadXmlMetaData(pm, "android.support.FILE_PROVIDER_PATHS")) {
      String path = file.getCanonicalPath();
      while (xml.next() != XmlPullParser.END_DOCUMENT) {
        if (xml.getEventType() != XmlPullParser.START_TAG || !xml.getName().equals("cache-path")) continue;
        String root = new File(context.getCacheDir(), xml.getAttributeValue(null, "path")).getCanonicalPath() + "/";
        if (path.startsWith(root)) {
          return Uri.parse("content://" + authority + "/" + Uri.encode(xml.getAttributeValue(null, "name"))
              + "/" + Uri.encode(path.substring(root.length()), "/"));
        }
      }
    } catch (Exception e) {
      throw new IllegalArgumentException("Cannot read the paths of " + authority, e);
    }
    throw new IllegalArgumentException("No root of " + authority + " holds " + file);
  }
}
