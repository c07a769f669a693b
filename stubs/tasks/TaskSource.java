// Stand-in for Play services' TaskCompletionSource: the side that completes a task.
package tasks;

public final class TaskSource {
    public final TaskImpl task = new TaskImpl();
}
