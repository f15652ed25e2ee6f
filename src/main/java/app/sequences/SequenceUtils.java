package app.sequences;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceUtils extends AbstractSequence {
  public static List toList(Sequence sequence) {
    Iterator it = sequence.iterator();
    // An empty sequence returns the shared EmptyList. Exactly one element goes through listOf. Two
    // or more are copied into a new ArrayList.
    if (it.hasNext()) {
      Object next = it.next();
      if (!it.hasNext()) {
        return CollectionsKt.listOf(next);
      } else {
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (it.hasNext()) {
          arrayList.add(it.next());
        }
        return arrayList;
      }
    }
    return EmptyList.INSTANCE;
  }
}
