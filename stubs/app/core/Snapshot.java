// Stand-in for Firestore's query snapshot (core internals): a query's documents in path order.
package app.core;

import java.util.List;

import app.model.Document;

public final class Snapshot {
    public final List<Document> documents;

    public Snapshot(List<Document> documents) {
        this.documents = documents;
    }
}
