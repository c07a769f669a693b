// Stand-in for Play services' success and failure listener entries: on its executor, hands the
// task's result to a success listener or its failure to a failure listener, unless cancelled.
package tasks;

import java.util.concurrent.Executor;

public final class ListenerEntry implements CompletionListener {
    private final Executor executor;
    private volatile SuccessListener success;
    private volatile FailureListener failure;

    public ListenerEntry(Executor executor, SuccessListener listener) {
        this.executor = executor;
        this.success = listener;
    }

    public ListenerEntry(Executor executor, FailureListener listener) {
        this.executor = executor;
        this.failure = listener;
    }

    @Override
    public void onComplete(TaskImpl task) {
        executor.execute(() -> {
            SuccessListener onSuccess = success;
            FailureListener onFailure = failure;
            if (task.isSuccessful() && onSuccess != null) {
                onSuccess.onSuccess(task.getResult());
            } else if (!task.isSuccessful() && onFailure != null) {
                onFailure.onFailure(task.getException());
            }
        });
    }

    /** Drops the listener, so an outcome not yet handed over never reaches it. */
    public void cancel() {
        success = null;
        failure = null;
    }
}
