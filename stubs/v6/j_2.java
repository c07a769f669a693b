// Stand-in for Firestore's object value (a document's fields), under its short name.
package v6;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class j_2 {
    public final Map<String, i7.s_2> fields = new TreeMap<>();

    public i7.s_2 get(h_2 field) {
        return fields.get(field.path);
    }

    /** Sets a field. */
    public void i(h_2 field, i7.s_2 value) {
        fields.put(field.path, value);
    }

    /** The fields as one map value. */
    public i7.s_2 c() {
        return new i7.s_2(new TreeMap<>(fields));
    }

    /** The field mask of a map value: the paths of its fields. */
    public static Set<h_2> e(Map<String, i7.s_2> map) {
        // Only top-level keys become paths, while Firestore also descends into nested maps.
        Set<h_2> mask = new HashSet<>();
        for (String path : map.keySet()) {
            mask.add(new h_2(path));
        }
        return mask;
    }
}
