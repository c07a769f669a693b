// Stand-in for Play services' Task: a result or failure that arrives once, handed to the listeners
// queued on it.
package tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskImpl {
    /** Listeners waiting for completion; notifyIfComplete hands them the outcome once. */
    public final List<CompletionListener> listenerQueue = Collections.synchronizedList(new ArrayList<>());
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * This gives null before completion or after a failure, where Play services' getResult throws
     * instead.
     */
    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * A second completion overwrites the first one here, while Play services throws
     * IllegalStateException.
     */
    public void setResult(Object value) {
        synchronized (this) {
            result = value;
            complete = true;
        }
        notifyIfComplete();
    }

    public void setException(Exception failure) {
        synchronized (this) {
            exception = failure;
            complete = true;
        }
        notifyIfComplete();
    }

    public void notifyIfComplete() {
        List<CompletionListener> ready;
        synchronized (this) {
            if (!complete) {
                return;
            }
            synchronized (listenerQueue) {
                ready = new ArrayList<>(listenerQueue);
                listenerQueue.clear();
            }
        }
        for (CompletionListener listener : ready) {
            listener.onComplete(this);
        }
    }

    public TaskImpl addSuccessListener(Executor executor, SuccessListener listener) {
        listenerQueue.add(new ListenerEntry(executor, listener));
        notifyIfComplete();
        return this;
    }

    public TaskImpl addFailureListener(Executor executor, FailureListener listener) {
        listenerQueue.add(new ListenerEntry(executor, listener));
        notifyIfComplete();
        return this;
    }
}
