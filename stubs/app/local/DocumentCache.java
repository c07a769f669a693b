// Stand-in for Firestore's remote document cache (local store internals). Reads hand out copies; a
// missing document reads as an invalid one.
package app.local;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.model.Document;
import app.model.EntryKey;
import app.model.Version;

public final class DocumentCache {
    public final Map<EntryKey, Document> documents = new HashMap<>();

    public Document get(EntryKey key) {
        Document document = documents.get(key);
        return document == null ? new Document(key) : document.copy();
    }

    public void add(Document document, Version readTime) {
        Document copy = document.copy();
        copy.readTime = readTime;
        documents.put(copy.key, copy);
    }

    public void remove(EntryKey key) {
        documents.remove(key);
    }

    public Map<EntryKey, Document> getDocuments(Set<EntryKey> keys) {
        Map<EntryKey, Document> result = new HashMap<>();
        for (EntryKey key : keys) {
            result.put(key, get(key));
        }
        return result;
    }
}
