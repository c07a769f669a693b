// Stand-in for Firestore's mutable document (internal model type). type: 1 invalid, 2 found, 3 no
// document.
package app.model;

import java.util.HashMap;
import java.util.Map;

public final class Document {
    public final EntryKey key;
    public int type = 1;
    public Version version = Version.NONE;
    public Version readTime = Version.NONE;
    public final Map<String, Object> fields = new HashMap<>();

    public Document(EntryKey key) {
        this.key = key;
    }

    public Document copy() {
        Document copy = new Document(key);
        copy.type = type;
        copy.version = version;
        copy.readTime = readTime;
        copy.fields.putAll(fields);
        return copy;
    }
}
