/*
 * Exercises the sequence helpers and ValueSupplier under Robolectric. It covers toList's results
 * for none, one or several items, TakeSequence's limits and mapping through Source one item at a
 * time. It also covers ValueSupplier's cases by kind, from a held value to a share authority and
 * writes to an HTTP/2 connection.
 */
package pro.nitis.hockey_mobile;

import static app.sequences.SequenceUtils.toList;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ContextWrapper;
import app.sequences.ItemIterable;
import app.sequences.Sequence;
import app.sequences.TakeSequence;
import app.sequences.ValueSupplier;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import collections.Holder;
import collections.Mapper;
import functions.Supplier;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.net.ssl.SSLPeerUnverifiedException;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.http2.Http2Connection;
import okio.Okio;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import share.ShareRequest;
import util.Source;
import values.StoredValue;

@RunWith(RobolectricTestRunner.class)
public class SequencesTest {
  /**
   * Each iterator call makes a new iterator over the same fixed list.
   */
  private static Sequence of(Object... items) {
    return () -> List.of(items).iterator();
  }

  @Test
  public void toListOfNoneOneOrMore() {
    // No items give the shared EmptyList; several give a plain ArrayList, checked by class.
    assertSame(EmptyList.INSTANCE, toList(of()));
    assertEquals(List.of("a"), toList(of("a")));
    List several = toList(of("a", "b"));
    assertEquals(List.of("a", "b"), several);
    assertEquals(ArrayList.class, several.getClass());
  }

  @Test
  public void takeGivesAtMostTheFirstItems() {
    // A count above the size yields every item, zero yields EmptyList, and a negative count fails
    // at construction.
    assertEquals(List.of("a", "b"), toList(new TakeSequence(of("a", "b", "c"), 2)));
    assertEquals(List.of("a"), toList(new TakeSequence(of("a"), 3)));
    assertSame(EmptyList.INSTANCE, toList(new TakeSequence(of("a"), 0)));
    assertThrows(IllegalArgumentException.class, () -> new TakeSequence(of(), -1));
  }

  @Test
  public void itemsAreMappedOnceEachAsTaken() {
    Reply reply = new Reply();
    Holder holder = new Holder(List.of(new AppUpdateInfo(true), new AppUpdateInfo(false)));
    Source source = new Source(holder, new Mapper(reply, 1));
    ItemIterable items = new ItemIterable(source);
    Iterator first = items.iterator();
    // Taking one item maps only that item: the reply gets success true and next returns Unit.
    assertSame(Unit.INSTANCE, first.next());
    assertEquals(List.of("success true"), reply);
    assertThrows(UnsupportedOperationException.class, first::remove);
    // hasNext on a fresh iterator maps nothing, as the final reply count shows.
    assertTrue(items.iterator().hasNext());
    // toList maps both items again, so reply ends with three entries: true from the first step,
    // then true and false.
    assertEquals(2, toList(source).size());
    assertEquals(List.of("success true", "success true", "success false"), reply);
  }

  @Test
  public void valueSupplierGivesItsValueOrNoneOnAnUnverifiedPeer() {
    StoredValue stored = new StoredValue();
    List<Object> list = List.of(1);
    // Kinds 0 and 3 return the held value itself, and kind 2 calls the held Supplier.
    assertSame(stored, new ValueSupplier(stored, 0).get());
    assertSame(list, new ValueSupplier(list, 3).get());
    assertSame(list, new ValueSupplier((Supplier) () -> list, 2).get());
    Supplier unverified = () -> {
      throw new SSLPeerUnverifiedException("peer");
    };
    // The unverified-peer exception becomes the shared EmptyList instead of escaping.
    assertSame(EmptyList.INSTANCE, new ValueSupplier(unverified, 2).get());
    Activity activity = Robolectric.buildActivity(MainActivity.class).get();
    ContextWrapper other = new ContextWrapper(activity) {
      @Override
      public String getPackageName() {
        return "other";
      }
    };
    // Kind 1 appends .flutter.share_provider to a package name, preferring the activity's:
    // pro.nitis.hockey_mobile wins over the wrapper's "other".
    assertEquals("pro.nitis.hockey_mobile.flutter.share_provider", new ValueSupplier(new ShareRequest(activity, other), 1).get());
    // With no activity the context's package is used, giving other.flutter.share_provider.
    assertEquals("other.flutter.share_provider", new ValueSupplier(new ShareRequest(null, other), 1).get());
  }

  @Test
  public void valueSupplierPingsOrEndsTheConnection() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Kind 4 writes to the connection and returns Unit, and the exact bytes reaching the sink are
    // compared.
    assertSame(Unit.INSTANCE, new ValueSupplier(connection(new Socket(), out), 4).get());
    assertArrayEquals(new byte[] {0, 0, 8, 6, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 0, 0, 0}, out.toByteArray());
    Socket socket = new Socket();
    OutputStream broken = new OutputStream() {
      @Override
      public void write(int b) throws IOException {
        throw new IOException("broken");
      }
    };
    // A failing write does not escape get: it still returns Unit, and the socket ends up closed.
    assertSame(Unit.INSTANCE, new ValueSupplier(connection(socket, broken), 4).get());
    assertTrue(socket.isClosed());
  }

  /**
   * Client-side connection with an empty input and its sink on the given stream, so written bytes
   * are seen without a network.
   */
  private static Http2Connection connection(Socket socket, OutputStream out) throws IOException {
    return new Http2Connection.Builder(true, TaskRunner.INSTANCE)
        .socket(socket, "peer", Okio.buffer(Okio.source(InputStream.nullInputStream())), Okio.buffer(Okio.sink(out)))
        .build();
  }
}
