// Stand-in for Firestore's local-store row consumers: kind 4 decodes a target row for the consumer in
// extra; kind 0 removes an orphaned document (owner a ReferenceDelegate) and counts it in extra.
package app.local;

import android.database.Cursor;

import java.util.function.Consumer;

import app.model.EntryKey;

public final class RowHandler implements Consumer<Cursor> {
    public final Object owner;
    public final int kind;
    public final Object extra;

    public RowHandler(Object owner, int kind, Object extra) {
        this.owner = owner;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void accept(Cursor cursor) {
        if (kind == 4) {
            ((Consumer<Object>) extra).accept(TargetInfo.decode(cursor.getBlob(0)));
        } else {
            ReferenceDelegate delegate = (ReferenceDelegate) owner;
            String path = cursor.getString(0);
            delegate.documents.remove(new EntryKey(path));
            delegate.database.execute("DELETE FROM target_documents WHERE path = ? AND target_id = 0", path);
            ((int[]) extra)[0]++;
        }
    }
}
