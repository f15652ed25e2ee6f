/*
 * Iterates a Source's upstream items and passes each one through the Source's mapper only as next
 * returns it, and it refuses removal.
 */
package app.sequences;

import util.Source;

import java.util.Iterator;

public final class MappingIterator implements Iterator {
  public final Source transform;
  public final Iterator iterator;

  public MappingIterator(Source source) {
    this.transform = source;
    // The upstream iterator is taken once here, so each new MappingIterator starts from the first
    // item.
    this.iterator = source.upstream.items.iterator();
  }

  @Override
  public final boolean hasNext() {
    return this.iterator.hasNext();
  }

  @Override
  public final Object next() {
    return this.transform.mapper.apply(this.iterator.next());
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
