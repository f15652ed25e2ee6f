package frames;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class FrameConnection {
  public final Writer writer;

  public FrameConnection(OutputStream output) {
    this.writer = new Writer(output);
  }

  public void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
    try {
      writer.output.close();
    } catch (IOException ignored) {
      // It is ending on a failure already.
    }
  }

  public static final class Writer {
    final OutputStream output;

    Writer(OutputStream output) {
      this.output = output;
    }

    /** Writes a PING frame: length 8, type 6, ACK flag, stream 0, payload. */
    public void writeFrame(int payload1, int payload2, boolean ack) throws IOException {
      ByteBuffer frame = ByteBuffer.allocate(17).put(new byte[] {0, 0, 8, 6, (byte) (ack ? 1 : 0), 0, 0, 0, 0});
      output.write(frame.putInt(payload1).putInt(payload2).array());
      output.flush();
    }
  }
}
