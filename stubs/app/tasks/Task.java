// Stand-in for the task type of Firestore's internals: a result that a later step reads.
package app.tasks;

public interface Task<T> {
    T getResult();
}
