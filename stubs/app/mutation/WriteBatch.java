// Stand-in for Firestore's mutation batch (internal type).
package app.mutation;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.model.EntryKey;

public final class WriteBatch {
    public final int batchId;
    public final List<WriteOperation> operations;

    public WriteBatch(int batchId, List<WriteOperation> operations) {
        this.batchId = batchId;
        this.operations = operations;
    }

    public Set<EntryKey> getKeys() {
        Set<EntryKey> keys = new HashSet<>();
        for (WriteOperation operation : operations) {
            keys.add(operation.key);
        }
        return keys;
    }
}
