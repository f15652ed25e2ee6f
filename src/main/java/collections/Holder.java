/*
 * Keeps a single Iterable, given at construction, in a public final field.
 */
package collections;

public final class Holder {
  public final Iterable items;

  public Holder(Iterable items) {
    this.items = items;
  }
}
