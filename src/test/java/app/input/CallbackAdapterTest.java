/*
 * Tests two uses of CallbackAdapter. With a number and a decoder it turns a database cursor row
 * into a value. With 0 and a LocalStore, each get creates a new entry.
 */
package app.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.local.SqlDatabase;
import app.local.TargetInfo;
import app.store.BlobDecoder;
import app.store.LocalStore;
import app.store.RowDecoder;

/** The document-store pieces of CallbackAdapter: cursor rows and entries. */
@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {

    @Test
    public void cursorRowsAreDecodedByKind() {
        SqlDatabase database = new SqlDatabase(":memory:");
        database.targetStore.addTarget(new TargetInfo(4, 40));
        // Kind 12 gets the id column and the blob, so the first query lists target_id before
        // target_proto. Kind 3 gets only the blob, so the second query puts target_proto first.
        // Each query's column order must match what its decoder expects.
        RowDecoder withId = (id, blob) -> id + "/" + TargetInfo.decode(blob).sequenceNumber;
        BlobDecoder blobOnly = blob -> TargetInfo.decode(blob).sequenceNumber;

        assertEquals("4/40", database.query("SELECT target_id, target_proto FROM targets")
                .firstValue(new CallbackAdapter(12, withId)));
        assertEquals(40L, database.query("SELECT target_proto, target_id FROM targets")
                .firstValue(new CallbackAdapter(3, blobOnly)));
    }

    @Test
    public void everyEntryIsNew() {
        CallbackAdapter entries = new CallbackAdapter(0, new LocalStore());
        Object first = entries.get();
        assertTrue(first instanceof LocalStore.Entry);
        // Two calls return distinct objects, which shows entries are created on each call rather
        // than cached.
        assertNotSame(first, entries.get());
    }
}
