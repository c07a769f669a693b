// Stand-in for Play services' continuation listener (kind 0, continueWith): on its executor, maps
// the finished task through the mapper into the next task.
package tasks;

import java.util.concurrent.Executor;

import store.ResultMapper;

public final class ChainedListener implements CompletionListener {
    private final Executor executor;
    private final ResultMapper mapper;
    private final TaskImpl next;

    public ChainedListener(Executor executor, ResultMapper mapper, TaskImpl next, int kind) {
        this.executor = executor;
        this.mapper = mapper;
        this.next = next;
    }

    @Override
    public void onComplete(TaskImpl task) {
        executor.execute(() -> {
            // An exception from then is stored as thrown, while Play services unwraps a
            // RuntimeExecutionException to its cause.
            try {
                next.setResult(mapper.then(task));
            } catch (Exception e) {
                next.setException(e);
            }
        });
    }
}
