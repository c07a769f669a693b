package app.coroutine;

import app.runtime.Task;

/**
 * A task that resumes its completion when done.
 */
public abstract class BaseContinuation implements Task<Object> {
    public final Task<Object> completion;

    public BaseContinuation(Task<Object> completion) {
        this.completion = completion;
    }

    /**
     * Gives back the intercepted form of this task once it has run.
     */
    public abstract void releaseIntercepted();
}
