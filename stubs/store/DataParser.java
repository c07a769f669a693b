// Stand-in for Firestore's user data reader: turns a map of plain values into a document value and
// records every field path it holds in the parse context's field mask.
package store;

import com.bumptech.glide.manager.p_2;

import java.util.HashMap;
import java.util.Map;

import model.ObjectValue;

public final class DataParser {
    public ObjectValue parseData(Object input, p_2 context) {
        return new ObjectValue(parseMap((Map<?, ?>) input, context));
    }

    private Map<String, Object> parseMap(Map<?, ?> input, p_2 context) {
        Map<String, Object> fields = new HashMap<>();
        for (Map.Entry<?, ?> entry : input.entrySet()) {
            p_2 child = context.child((String) entry.getKey());
            Object value = entry.getValue();
            // A nested map is a field of fields; every other value, and an empty map, is a leaf.
            if (value instanceof Map && !((Map<?, ?>) value).isEmpty()) {
                value = parseMap((Map<?, ?>) value, child);
            } else {
                child.addToFieldMask();
            }
            // Leaf values stay plain Java objects, where Firestore converts each one into its own
            // value type.
            fields.put((String) entry.getKey(), value);
        }
        return fields;
    }
}
