package app.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.collections.EmptyListHolder;
import app.lists.ListFactory;

public final class SequencesKt extends SequenceBase {
    /**
     * Walks the iterator once: no elements gives EmptyListHolder.INSTANCE, one gives a singleton,
     * more gives an ArrayList.
     */
    public static final List toList(Sequence sequence) {
        Iterator it = sequence.iterator();
        if (!it.hasNext()) {
            return EmptyListHolder.INSTANCE;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return ListFactory.singleton(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        do {
            arrayList.add(it.next());
        } while (it.hasNext());
        return arrayList;
    }
}
