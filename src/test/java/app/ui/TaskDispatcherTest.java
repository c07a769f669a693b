/*
 * Tests three TaskDispatcher kinds over an in-memory LocalCache. Kind 0 with a MutationBatchResult
 * applies an acknowledged write batch and removes it from the mutation queue. Kind 12 with a
 * GarbageCollector runs LRU collection over an in-memory SqlDatabase of targets and target
 * documents. A QueryLoader dispatch chained onto a completed QueryEngine task runs a field query
 * over the cached documents. Each test builds its own cache, so no state is shared between them.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.binding.MutationBatchResult;
import app.collection.VersionMap;
import app.core.QueryEngine;
import app.core.QueryTarget;
import app.core.Snapshot;
import app.local.GarbageCollector;
import app.local.LocalCache;
import app.local.ReferenceDelegate;
import app.local.SqlDatabase;
import app.local.TargetInfo;
import app.model.Document;
import app.model.EntryKey;
import app.model.Version;
import app.mutation.WriteBatch;
import app.mutation.WriteOperation;
import app.mutation.WriteResult;
import app.state.QueryLoader;
import app.tasks.Task;
import app.tasks.TaskImpl;

/** The document-store pieces of TaskDispatcher: acknowledged batch, LRU collection, query run. */
@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {

    /**
     * Builds a document of type 2 with one field and the given version, and stores it in the
     * cache's document cache under that version.
     */
    private static Document document(LocalCache cache, String path, long version, String field, Object value) {
        Document document = new Document(new EntryKey(path));
        document.type = 2;
        document.version = new Version(version);
        document.fields.put(field, value);
        cache.documentCache.add(document, document.version);
        return document;
    }

    @Test
    public void acknowledgedBatchUpdatesOlderDocumentsAndLeavesTheQueue() {
        LocalCache cache = new LocalCache();
        // Version 5 is older than the acknowledged version 10, while the newer document's version
        // 20 is past it.
        EntryKey older = document(cache, "rooms/a", 5, "n", 1L).key;
        EntryKey newer = document(cache, "rooms/b", 20, "n", 9L).key;
        WriteBatch batch = new WriteBatch(1, Arrays.asList(
                new WriteOperation(older, Collections.singletonMap("n", 2L)),
                new WriteOperation(newer, Collections.singletonMap("n", 3L))));
        // The batch must be in the queue first so the acknowledgement has something to remove.
        cache.mutationQueue.add(batch);
        VersionMap versions = new VersionMap();
        versions.put(older, new Version(10));
        versions.put(newer, new Version(10));
        com.google.protobuf.ByteString token = com.google.protobuf.ByteString.copyFrom(new byte[]{7});
        List<WriteResult> results = Arrays.asList(new WriteResult(new Version(10)), new WriteResult(new Version(10)));

        // Kind 0 returns the changed documents keyed by EntryKey, and the cast relies on that.
        Map<EntryKey, Document> documents = (Map<EntryKey, Document>) new TaskDispatcher(cache, 0,
                new MutationBatchResult(batch, new Version(11), results, token, versions)).get();

        // The older document takes the written value and version 10, and its read time is the
        // commit version 11.
        assertEquals(2L, documents.get(older).fields.get("n"));
        assertEquals(10, documents.get(older).version.micros);
        assertEquals(11, documents.get(older).readTime.micros);
        // The newer document keeps its own value 9 because its version 20 is already past the
        // acknowledged one.
        assertEquals(9L, documents.get(newer).fields.get("n"));
        // Acknowledging empties the queue and stores the batch's stream token as the last one.
        assertTrue(cache.mutationQueue.batches.isEmpty());
        assertEquals(token, cache.mutationQueue.lastStreamToken);
    }

    /**
     * Runs the SQL and collects the first column of every row as a long.
     */
    private static List<Long> column(SqlDatabase database, String sql) {
        List<Long> values = new ArrayList<>();
        database.query(sql).forEach(cursor -> values.add(cursor.getLong(0)));
        return values;
    }

    @Test
    public void lruCollectionRemovesUnlistenedTargetsAndTheirOrphanedDocuments() {
        LocalCache cache = new LocalCache();
        SqlDatabase database = new SqlDatabase(":memory:");
        // Targets 1 and 2 have sequence numbers 1 and 2, and target 3 has 50, so only the first
        // two fall within the lowest sequence numbers.
        database.targetStore.addTarget(new TargetInfo(1, 1));
        database.targetStore.addTarget(new TargetInfo(2, 2));
        database.targetStore.addTarget(new TargetInfo(3, 50));
        cache.activeTargets.put(2, new TargetInfo(2, 2));
        String insert = "INSERT INTO target_documents (target_id, path, sequence_number) VALUES (?, ?, ?)";
        document(cache, "rooms/t1", 1, "n", 1L);
        // rooms/t1 is held by target 1 and also has a target-0 row at sequence 1. That makes 19
        // target_documents rows in all, with 17 orphans at sequences 3 to 19.
        database.execute(insert, 1, "rooms/t1", 1);
        database.execute(insert, 0, "rooms/t1", 1);
        for (int sequence = 3; sequence < 20; sequence++) {
            document(cache, "rooms/o" + sequence, 1, "n", 1L);
            database.execute(insert, 0, "rooms/o" + sequence, sequence);
        }
        // A Long.MAX_VALUE config gives the threshold for the first run, which leaves everything
        // in place.
        GarbageCollector collector = new GarbageCollector(new ReferenceDelegate(database, cache.documentCache),
                new GarbageCollector.Config(Long.MAX_VALUE));

        // Below the threshold nothing is collected.
        new TaskDispatcher(cache, 12, collector).get();
        assertEquals(3, database.targetStore.targetCount);

        // (17 orphans + 3 targets) / 10 = 2 sequence numbers: 1 and 2; target 2 is still listened to.
        collector = new GarbageCollector(collector.delegate, new GarbageCollector.Config(1));
        Object result = new TaskDispatcher(cache, 12, collector).get();

        assertTrue(result instanceof GarbageCollector.Result);
        // Target 1 is removed, target 2 survives because it is active, and target 3's sequence 50
        // is above the cut-off.
        assertEquals(Arrays.asList(2L, 3L), column(database, "SELECT target_id FROM targets ORDER BY target_id"));
        assertEquals(Collections.singletonList(2L), column(database, "SELECT target_count FROM target_globals"));
        // rooms/t1's rows were all at sequence 1, so it is removed. rooms/o3 at sequence 3 stays,
        // leaving the 17 orphan rows.
        assertFalse(cache.documentCache.documents.containsKey(new EntryKey("rooms/t1")));
        assertTrue(cache.documentCache.documents.containsKey(new EntryKey("rooms/o3")));
        assertEquals(17, column(database, "SELECT sequence_number FROM target_documents").size());
    }

    @Test
    public void queryRunsOnTheEngineOverTheCachedDocuments() {
        LocalCache cache = new LocalCache();
        document(cache, "rooms/c", 1, "open", true);
        document(cache, "rooms/a", 1, "open", true);
        document(cache, "rooms/b", 1, "open", false);
        document(cache, "halls/d", 1, "open", true);
        // The engine is given as an already completed task, so then() can continue at once and
        // getResult is ready without waiting.
        TaskImpl<QueryEngine> engine = new TaskImpl<>();
        engine.setResult(new QueryEngine());

        // The query keeps documents in the rooms collection whose open field is true, which
        // excludes rooms/b and halls/d.
        Task task = (Task) new TaskDispatcher(new QueryLoader(cache.documentCache), 0,
                new QueryTarget("rooms", "open", true)).then(engine);

        Snapshot snapshot = (Snapshot) task.getResult();
        assertEquals(2, snapshot.documents.size());
        // rooms/c was cached before rooms/a, yet comes second, so the snapshot is ordered by key
        // path, not by insertion.
        assertEquals("rooms/a", snapshot.documents.get(0).key.path);
        assertEquals("rooms/c", snapshot.documents.get(1).key.path);
    }
}
