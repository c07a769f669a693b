// Stand-in for the continuation type of Firestore's internals: the next step after a task.
package app.tasks;

public interface Continuation {
    Object then(Task task);
}
