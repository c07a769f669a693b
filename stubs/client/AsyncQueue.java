// Stand-in for Firestore's async queue: runs the client's work in order on one background thread.
package client;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncQueue {
    /** Held while documents are changed or listened to. */
    public final Object lock = new Object();

    private final ExecutorService thread = Executors.newSingleThreadExecutor(runnable -> {
        Thread t = new Thread(runnable, "firestore-queue");
        t.setDaemon(true);
        return t;
    });

    public void enqueue(Runnable task) {
        thread.execute(task);
    }
}
