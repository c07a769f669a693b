// Stand-in for the Firestore client's queued write (kind 2), which applies the mutations and
// completes the write's task.
package androidx.emoji2.text;

import java.util.List;

import client.DataClient;
import mutation.Mutation;
import tasks.TaskSource;

public final class g_2 implements Runnable {
    private final DataClient client;
    private final List<Mutation> mutations;
    private final TaskSource source;

    public g_2(DataClient client, List<Mutation> mutations, TaskSource source, int kind) {
        this.client = client;
        this.mutations = mutations;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            client.write(mutations);
            source.task.setResult(null);
        } catch (RuntimeException e) {
            source.task.setException(e);
        }
    }
}
