// Stand-in for Firestore's async queue, under its short name: runs queued steps in order on its own
// thread.
package z6;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class a_2 {
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AsyncQueue");
        thread.setDaemon(true);
        return thread;
    });

    public void b(Runnable step) {
        executor.execute(step);
    }
}
