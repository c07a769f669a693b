// Stand-in for Realm Java's RealmResults (see Realm.java): the rows a query found, in its order.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * A fixed snapshot, while Realm's results update live.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }
}
