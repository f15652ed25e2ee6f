/*
 * Describes the first count elements of another sequence and hands iteration to a TakeIterator
 * built from this object.
 */
package app.sequences;

import collections.TakeIterator;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class TakeSequence implements Sequence {
  public final Sequence source;
  public final int count;

  public TakeSequence(Sequence sequence, int count) {
    Intrinsics.checkNotNullParameter(sequence, "sequence");
    this.source = sequence;
    this.count = count;
    // The fields are set before this check, but a negative count still throws from the
    // constructor. A count of zero is accepted.
    if (count < 0) {
      throw new IllegalArgumentException("count must be non-negative, but was " + count + ".");
    }
  }

  @Override
  public final Iterator iterator() {
    return new TakeIterator(this);
  }
}
