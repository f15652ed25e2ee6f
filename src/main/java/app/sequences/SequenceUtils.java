package app.sequences;

import android.support.v4.media.session.e_2;

import collections.EmptyList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceUtils extends AbstractSequence {
  public static List toList(Sequence sequence) {
    Iterator it = sequence.iterator();
    // An empty sequence returns the shared EmptyList. Exactly one element goes through e_2.F. Two
    // or more are copied into a new ArrayList.
    if (it.hasNext()) {
      Object next = it.next();
      if (!it.hasNext()) {
        return e_2.F(next);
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
