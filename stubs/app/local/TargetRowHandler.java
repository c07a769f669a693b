// Stand-in for Firestore's row consumer that removes a target no query listens to any more.
package app.local;

import android.database.Cursor;
import android.util.SparseArray;

import java.util.function.Consumer;

public final class TargetRowHandler implements Consumer<Cursor> {
    public final TargetStore targetStore;
    public final SparseArray<TargetInfo> activeTargets;
    public final int[] removed;

    public TargetRowHandler(TargetStore targetStore, SparseArray<TargetInfo> activeTargets, int[] removed, int kind) {
        this.targetStore = targetStore;
        this.activeTargets = activeTargets;
        this.removed = removed;
    }

    @Override
    public void accept(Cursor cursor) {
        int targetId = cursor.getInt(0);
        if (activeTargets.get(targetId) == null) {
            targetStore.removeTarget(targetId);
            removed[0]++;
        }
    }
}
