package app.sequences;

import util.Source;

import java.util.Iterator;

public final class ItemIterable implements Iterable {
  public final Source source;

  public ItemIterable(Source source) {
    this.source = source;
  }

  @Override
  public final Iterator iterator() {
    // Each call starts a new MappingIterator, so this can be iterated more than once.
    return new MappingIterator(this.source);
  }
}
