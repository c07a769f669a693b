/*
 * A typed lookup of elements, keyed by Key objects.
 */
package app.runtime;

/**
 * The elements a task runs with, each found by its key.
 */
public interface TaskContext {
    /**
     * Returns the element stored under key, or null.
     */
    Element get(Key key);

    interface Key {
    }

    interface Element {
    }
}
