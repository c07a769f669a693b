/*
 * Tests two paths through LoginSyncTask. The first sends two users through the listener built from
 * a client, a flag, a first-user holder and a queue. The second applies a write with two field
 * transforms through the constructor that takes a store, keys, writes and a number. It then
 * inspects the saved batch and the resulting local documents.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import i7.s_2;

/** The document-store pieces of LoginSyncTask: the first user, and patches from field transforms. */
@RunWith(RobolectricTestRunner.class)
public class LoginSyncTaskTest {

    @Test
    public void firstUserCompletesTheTaskAndLaterUsersAreQueued() throws Exception {
        t6.o_2 client = new t6.o_2();
        t4.i_2 firstUser = new t4.i_2();
        z6.a_2 queue = new z6.a_2();
        LoginSyncTask listener = new LoginSyncTask(client, new AtomicBoolean(false), firstUser, queue);
        s6.e_2 anna = new s6.e_2("anna");
        s6.e_2 ben = new s6.e_2("ben");

        // The first user only completes firstUser's task with that user as its result. The
        // client's user stays null.
        listener.a(anna);
        assertTrue(firstUser.a.j());
        assertSame(anna, firstUser.a.result);
        assertNull(client.user);

        listener.a(ben);
        // Waiting on an empty job submitted to the queue's executor gives the second user's
        // hand-off time to finish before the client's user is checked.
        queue.executor.submit(() -> { }).get();
        assertSame(ben, client.user);
        // The later user does not replace the first task's result, which stays with the first
        // user.
        assertSame(anna, firstUser.a.result);
    }

    /** Increments by 2; its base value is the number there, or 0. */
    private static final w6.n_2 ADD_TWO = new w6.n_2() {
        @Override
        public s_2 b(s_2 previous) {
            return previous != null && previous.value instanceof Long ? previous : new s_2(0L);
        }

        @Override
        public s_2 a(s_2 previous) {
            return new s_2((Long) b(previous).value + 2);
        }
    };

    @Test
    public void transformsGiveBasePatchesAndTheBatchIsAppliedLocally() {
        u6.h_2 store = new u6.h_2();
        v6.e_2 key = new v6.e_2("rooms/a");
        v6.h_2 count = new v6.h_2("count");
        v6.h_2 total = new v6.h_2("total");
        // The stored document has count = 5 and no total. This makes one transform start from a
        // real value and the other start from the fallback base.
        v6.i_2 stored = new v6.i_2(key, 2);
        stored.value.i(count, new s_2(5L));
        store.e.documents.put(key, stored);
        w6.e_2 write = new w6.e_2(key, Arrays.asList(new w6.d(count, ADD_TWO), new w6.d(total, ADD_TWO)));

        u6.j_2 result = (u6.j_2) new LoginSyncTask(store, new HashSet<>(Collections.singleton(key)),
                Collections.singletonList(write), new f6.g_2(1000L)).get();

        // The base patch keeps each field's starting value, 5 for count and the fallback 0 for
        // total. Its mask names exactly the two transformed fields.
        w6.f_2 batch = store.c.batches.get(0);
        assertEquals(batch.a, result.batchId);
        w6.i_2 base = (w6.i_2) batch.baseMutations.get(0);
        assertEquals(new s_2(5L), base.value.get(count));
        assertEquals(new s_2(0L), base.value.get(total));
        assertEquals(new HashSet<>(Arrays.asList(count, total)), base.mask);
        v6.c_2 local = result.documents.d(key);
        // The local view shows the transformed values 7 and 2. The stored document still holds 5,
        // so applying the batch locally did not change the stored copy in place.
        assertEquals(new s_2(7L), local.i(count));
        assertEquals(new s_2(2L), local.i(total));
        assertEquals(new s_2(5L), stored.i(count));
    }
}
