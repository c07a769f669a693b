// Stand-in for Firestore's mutation queue (local store internals): pending write batches in order.
package app.local;

import java.util.ArrayList;
import java.util.List;

import app.mutation.WriteBatch;

public final class MutationQueue {
    public final List<WriteBatch> batches = new ArrayList<>();
    public com.google.protobuf.ByteString lastStreamToken;

    public void add(WriteBatch batch) {
        batches.add(batch);
    }

    /** Batches are acknowledged in order, so only the first one can be. */
    public void acknowledgeBatch(WriteBatch batch, com.google.protobuf.ByteString streamToken) {
        if (batches.isEmpty() || batches.get(0) != batch) {
            throw new IllegalStateException("Can only acknowledge the first batch in the mutation queue");
        }
        lastStreamToken = streamToken;
    }

    public void removeBatch(WriteBatch batch) {
        batches.remove(batch);
    }

    public void checkConsistency() {
        for (int i = 1; i < batches.size(); i++) {
            if (batches.get(i - 1).batchId >= batches.get(i).batchId) {
                throw new IllegalStateException("Mutation batches are out of order");
            }
        }
    }
}
