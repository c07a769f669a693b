// Stand-in for Firestore's immutable sorted key set (internal collection type); equal by contents.
package app.collection;

import java.util.Collection;
import java.util.HashSet;

/**
 * Unordered and mutable here, unlike Firestore's immutable sorted set.
 */
public final class KeySet<T> extends HashSet<T> {
    public KeySet(Collection<T> keys) {
        super(keys);
    }
}
