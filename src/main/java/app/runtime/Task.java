/*
 * Work that can report the context it runs in.
 */
package app.runtime;

/**
 * A suspended piece of work, with the context it runs in.
 */
public interface Task<T> {
    TaskContext getContext();
}
