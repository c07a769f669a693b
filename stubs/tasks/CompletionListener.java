// Stand-in for Play services' task completion listener: what a task's listener queue holds.
package tasks;

public interface CompletionListener {
    void onComplete(TaskImpl task);
}
