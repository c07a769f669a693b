/*
 * Checks that SyncState equality and hash codes depend on the resume token, the complete flag and
 * which key set each path sits in.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.collection.KeySet;
import app.model.EntryKey;

@RunWith(RobolectricTestRunner.class)
public class SyncStateTest {

    /**
     * Wraps each path in an EntryKey. With no arguments it gives an empty set.
     */
    private static KeySet<EntryKey> keys(String... paths) {
        return new KeySet<>(Arrays.stream(paths).map(EntryKey::new).collect(Collectors.toList()));
    }

    /**
     * The token int becomes a one-byte ByteString, and the third key set is always empty, so only
     * the first four fields vary between states.
     */
    private static SyncState state(int token, boolean complete, String first, String second) {
        return new SyncState(com.google.protobuf.ByteString.copyFrom(new byte[]{(byte) token}), complete, keys(first), keys(second), keys());
    }

    @Test
    public void equalFieldsGiveEqualStatesAndHashes() {
        SyncState state = state(1, true, "rooms/a", "rooms/b");
        assertEquals(state, state(1, true, "rooms/a", "rooms/b"));
        assertEquals(state.hashCode(), state(1, true, "rooms/a", "rooms/b").hashCode());
        assertNotEquals(state, state(2, true, "rooms/a", "rooms/b"));
        assertNotEquals(state, state(1, false, "rooms/a", "rooms/b"));
        // Swapping the two paths must make the states unequal, so the two key sets are compared by
        // position and not pooled.
        assertNotEquals(state, state(1, true, "rooms/b", "rooms/a"));
        // Unequal states need not have different hashes in general, but this pins that the
        // complete flag feeds the hash.
        assertNotEquals(state.hashCode(), state(1, false, "rooms/a", "rooms/b").hashCode());
    }
}
