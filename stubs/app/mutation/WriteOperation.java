// Stand-in for Firestore's mutation (internal type): merges values into a document, or deletes it
// when values is null.
package app.mutation;

import java.util.Map;

import app.model.Document;
import app.model.EntryKey;

public final class WriteOperation {
    public final EntryKey key;
    public final Map<String, Object> values;

    public WriteOperation(EntryKey key, Map<String, Object> values) {
        this.key = key;
        this.values = values;
    }

    /** Applies the acknowledged write: the document takes the result's version. */
    public void applyResult(Document document, WriteResult result) {
        if (values == null) {
            document.type = 3;
            document.fields.clear();
        } else {
            document.type = 2;
            document.fields.putAll(values);
        }
        document.version = result.version;
    }
}
