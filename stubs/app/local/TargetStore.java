// Stand-in for Firestore's SQLite target cache (local store internals).
package app.local;

public final class TargetStore {
    public final SqlDatabase database;
    public long targetCount;

    public TargetStore(SqlDatabase database) {
        this.database = database;
    }

    public void addTarget(TargetInfo target) {
        database.execute("INSERT INTO targets (target_id, last_listen_sequence_number, target_proto) VALUES (?, ?, ?)",
                target.targetId, target.sequenceNumber, target.encode());
        targetCount++;
        saveMetadata();
    }

    /** Drops the target and its document references; documents left with only their sentinel row become orphans. */
    public void removeTarget(int targetId) {
        database.execute("DELETE FROM target_documents WHERE target_id = ?", targetId);
        database.execute("DELETE FROM targets WHERE target_id = ?", targetId);
        targetCount--;
    }

    public void saveMetadata() {
        database.execute("DELETE FROM target_globals");
        database.execute("INSERT INTO target_globals (target_count) VALUES (?)", targetCount);
    }
}
