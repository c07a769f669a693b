/*
 * The context element type that wraps tasks and later releases them.
 */
package app.runtime;

/**
 * The context element that wraps tasks and takes them back once they are done.
 */
public interface Interceptor extends TaskContext.Element {
    void release(Task<?> task);

    final class Key implements TaskContext.Key {
        /**
         * The single key a TaskContext uses to store its interceptor.
         */
        public static final Key INSTANCE = new Key();
    }
}
