// Stand-in for Firestore's local store (internals): the mutation queue, the document cache (read
// as the local documents too; this stand-in keeps no local overlay) and the active query targets.
package app.local;

import android.util.SparseArray;

public final class LocalCache {
    public final MutationQueue mutationQueue = new MutationQueue();
    public final DocumentCache documentCache = new DocumentCache();
    public final DocumentCache localDocuments = documentCache;
    public final SparseArray<TargetInfo> activeTargets = new SparseArray<>();
}
