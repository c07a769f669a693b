/*
 * An abstract task base whose subclasses must give back their intercepted form, through
 * releaseIntercepted, once they have run.
 */
package app.coroutine;

import app.runtime.Task;

/**
 * A task that resumes its completion when done.
 */
public abstract class BaseContinuation implements Task<Object> {
    public BaseContinuation(Task<Object> completion) {
    }

    /**
     * Gives back the intercepted form of this task once it has run.
     */
    public abstract void releaseIntercepted();
}
