/*
 * A Sequence over the holder's items, each passed through the Mapper; every iterator call starts a
 * new MappingIterator over this source.
 */
package util;

import app.sequences.MappingIterator;
import app.sequences.Sequence;

import collections.Holder;
import collections.Mapper;

import java.util.Iterator;

public final class Source implements Sequence {
  public final Holder upstream;
  public final Mapper mapper;

  public Source(Holder upstream, Mapper mapper) {
    this.upstream = upstream;
    this.mapper = mapper;
  }

  @Override
  public Iterator iterator() {
    return new MappingIterator(this);
  }
}
