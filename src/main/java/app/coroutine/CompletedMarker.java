/*
 * A single shared placeholder task. Asking it for its context always throws IllegalStateException,
 * so any later use of a finished task fails at once.
 */
package app.coroutine;

import app.runtime.Task;
import app.runtime.TaskContext;

/**
 * Stands in the intercepted slot of a task that has finished and been released.
 */
public final class CompletedMarker implements Task<Object> {
    public static final CompletedMarker INSTANCE = new CompletedMarker();

    @Override
    public TaskContext getContext() {
        throw new IllegalStateException("This task is already complete");
    }
}
