// Stand-in for Firestore's query engine (core internals): runs a query over cached documents.
package app.core;

import java.util.ArrayList;
import java.util.List;

import app.local.DocumentCache;
import app.model.Document;

public final class QueryEngine {
    public Snapshot run(QueryTarget query, DocumentCache source) {
        List<Document> documents = new ArrayList<>();
        for (Document document : source.documents.values()) {
            if (query.matches(document)) {
                documents.add(document.copy());
            }
        }
        documents.sort((a, b) -> a.key.path.compareTo(b.key.path));
        return new Snapshot(documents);
    }
}
