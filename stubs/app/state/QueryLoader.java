// Stand-in for Firestore's query loader (internals): the document cache its queries read from.
package app.state;

import app.local.DocumentCache;

public final class QueryLoader {
    public final DocumentCache source;

    public QueryLoader(DocumentCache source) {
        this.source = source;
    }
}
