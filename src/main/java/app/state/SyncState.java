/*
 * Holds a header, a completion flag and three key sets in final fields and compares them by value.
 * equals and hashCode read the same five fields, so equal snapshots always hash alike.
 */
package app.state;

import app.collection.KeySet;
import app.model.EntryKey;

public final class SyncState {
    public final com.google.protobuf.ByteString header;
    public final boolean complete;

    public final KeySet<EntryKey> primary;
    public final KeySet<EntryKey> secondary;
    public final KeySet<EntryKey> tertiary;

    public SyncState(
            com.google.protobuf.ByteString header,
            boolean complete,
            KeySet<EntryKey> primary,
            KeySet<EntryKey> secondary,
            KeySet<EntryKey> tertiary
    ) {
        this.header = header;
        this.complete = complete;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SyncState that = (SyncState) o;
        // No field may be null, since each one is dereferenced here without a check.
        return complete == that.complete
                && header.equals(that.header)
                && primary.equals(that.primary)
                && secondary.equals(that.secondary)
                && tertiary.equals(that.tertiary);
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a multiplier of 31, and complete adds 1 when true, so
        // header hash 5 with complete true gives 31*5+1=156 before the sets are mixed in.
        int result = header.hashCode();
        result = 31 * result + (complete ? 1 : 0);
        result = 31 * result + primary.hashCode();
        result = 31 * result + secondary.hashCode();
        result = 31 * result + tertiary.hashCode();
        return result;
    }
}
