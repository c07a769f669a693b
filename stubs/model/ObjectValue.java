// Stand-in for Firestore's ObjectValue: a document's fields, nested maps for nested fields.
package model;

import java.util.HashMap;
import java.util.Map;

public final class ObjectValue {
    public final Map<String, Object> fields;

    public ObjectValue(Map<String, Object> fields) {
        this.fields = fields;
    }

    public Object get(String field) {
        return fields.get(field);
    }

    /** The value at path, or null when a segment is missing. */
    public Object get(FieldPath path) {
        Object value = fields;
        for (String segment : path.segments) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(segment) : null;
        }
        return value;
    }

    /** A copy with the value at path set, or removed when value is null; parents are made as needed. */
    @SuppressWarnings("unchecked")
    public ObjectValue with(FieldPath path, Object value) {
        Map<String, Object> copy = new HashMap<>(fields);
        Map<String, Object> parent = copy;
        int last = path.segments.size() - 1;
        for (String segment : path.segments.subList(0, last)) {
            Object child = parent.get(segment);
            parent.put(segment, child = child instanceof Map ? new HashMap<>((Map<String, Object>) child) : new HashMap<>());
            parent = (Map<String, Object>) child;
        }
        if (value == null) {
            parent.remove(path.segments.get(last));
        } else {
            parent.put(path.segments.get(last), value);
        }
        return new ObjectValue(copy);
    }
}
