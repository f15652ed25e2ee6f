package util;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public final class FileUtils {
  public static void deleteRecursively(File file) {
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) deleteRecursively(child);
    }
    file.delete();
  }

  public static void writeText(OutputStream output, String text, Charset charset) throws IOException {
    output.write(text.getBytes(charset));
  }
}
