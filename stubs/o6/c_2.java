// Stand-in for Firestore's immutable sorted map, under its short name; d reads a value.
package o6;

import java.util.HashMap;

public final class c_2<K, V> extends HashMap<K, V> {
    public V d(K key) {
        return get(key);
    }
}
