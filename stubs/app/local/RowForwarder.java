// Stand-in for Firestore's row consumer that forwards a row's first column, as a long.
package app.local;

import android.database.Cursor;

import java.util.function.Consumer;

public final class RowForwarder implements Consumer<Cursor> {
    public final Consumer<Object> consumer;

    public RowForwarder(Consumer<Object> consumer, int kind) {
        this.consumer = consumer;
    }

    @Override
    public void accept(Cursor cursor) {
        consumer.accept(cursor.getLong(0));
    }
}
