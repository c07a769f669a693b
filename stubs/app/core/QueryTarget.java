// Stand-in for Firestore's query (core internals): the documents directly in a collection, and when
// field is set, only those whose field equals value.
package app.core;

import java.util.Objects;

import app.model.Document;

public final class QueryTarget {
    public final String collection;
    public final String field;
    public final Object value;

    public QueryTarget(String collection, String field, Object value) {
        this.collection = collection;
        this.field = field;
        this.value = value;
    }

    public boolean matches(Document document) {
        String path = document.key.path;
        // Objects.equals keeps 1 and 1.0 apart; Firestore's equality filter counts them equal.
        return document.type == 2
                && path.lastIndexOf('/') == collection.length() && path.startsWith(collection)
                && (field == null || Objects.equals(document.fields.get(field), value));
    }
}
