// Stand-in for Firestore's local-store row mappers that read a count or size (kinds 9 to 11): the
// row's first column as a long.
package app.cursor;

import android.database.Cursor;

import app.melvetro.Callback;

public final class CursorMapper implements Callback {
    public CursorMapper(int kind) {
    }

    @Override
    public Object fromCursor(Cursor cursor) {
        return cursor.getLong(0);
    }
}
