// Stand-in for Firestore's mutation batch result (internal type): the acknowledged batch with the
// server's versions, results and stream token.
package app.binding;

import java.util.List;

import app.collection.VersionMap;
import app.model.Version;
import app.mutation.WriteBatch;
import app.mutation.WriteResult;

public final class MutationBatchResult {
    public final WriteBatch batch;
    public final Version commitVersion;
    public final List<WriteResult> mutationResults;
    public final com.google.protobuf.ByteString streamToken;
    public final VersionMap docVersions;

    public MutationBatchResult(WriteBatch batch, Version commitVersion, List<WriteResult> mutationResults,
            com.google.protobuf.ByteString streamToken, VersionMap docVersions) {
        this.batch = batch;
        this.commitVersion = commitVersion;
        this.mutationResults = mutationResults;
        this.streamToken = streamToken;
        this.docVersions = docVersions;
    }
}
