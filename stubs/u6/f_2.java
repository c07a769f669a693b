// Stand-in for Firestore's local documents view, under a short name: copies of the stored documents,
// a missing one as an invalid document.
package u6;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class f_2 {
    public final Map<v6.e_2, v6.i_2> documents = new HashMap<>();

    public o6.c_2<v6.e_2, v6.c_2> a(Set<v6.e_2> keys) {
        o6.c_2<v6.e_2, v6.c_2> result = new o6.c_2<>();
        for (v6.e_2 key : keys) {
            v6.i_2 stored = documents.get(key);
            v6.i_2 copy = new v6.i_2(key, stored == null ? 1 : stored.o);
            if (stored != null) {
                copy.value.fields.putAll(stored.value.fields);
                copy.readTime = stored.readTime;
            }
            result.put(key, copy);
        }
        return result;
    }
}
