/*
 * Iterates at most count items of a TakeSequence's source, stopping at whichever comes first, the
 * count or the source's end.
 */
package collections;

import app.sequences.TakeSequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TakeIterator implements Iterator {
  private final Iterator iterator;
  private int left;

  public TakeIterator(TakeSequence sequence) {
    this.iterator = sequence.source.iterator();
    this.left = sequence.count;
  }

  @Override
  public boolean hasNext() {
    return left > 0 && iterator.hasNext();
  }

  @Override
  public Object next() {
    // Only the count is checked here; past the source's end, the source iterator's own next
    // decides.
    if (left == 0) {
      throw new NoSuchElementException();
    }
    left--;
    return iterator.next();
  }
}
