// Stand-in for Firestore's LRU reference delegate (local store internals): the database that tracks
// document references and the document cache that orphaned documents are removed from.
package app.local;

public final class ReferenceDelegate {
    public final SqlDatabase database;
    public final DocumentCache documents;

    public ReferenceDelegate(SqlDatabase database, DocumentCache documents) {
        this.database = database;
        this.documents = documents;
    }
}
