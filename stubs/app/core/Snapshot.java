// Stand-in for Firestore's query snapshot (core internals): the query and its documents in path order.
package app.core;

import java.util.List;

import app.model.Document;

public final class Snapshot {
    public final QueryTarget query;
    public final List<Document> documents;

    public Snapshot(QueryTarget query, List<Document> documents) {
        this.query = query;
        this.documents = documents;
    }
}
