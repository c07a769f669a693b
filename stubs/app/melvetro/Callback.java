// Stand-in for Firestore's cursor-row function (local store internals): maps the current row of a
// query's cursor to a value.
package app.melvetro;

import android.database.Cursor;

public interface Callback {
    Object fromCursor(Cursor cursor);
}
