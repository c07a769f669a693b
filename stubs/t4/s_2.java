// Stand-in for the Play services task, under a short name: a result set once.
package t4;

public final class s_2 {
    public Object result;
    private boolean complete;

    /** Whether the task has its result. */
    public boolean j() {
        return complete;
    }

    void set(Object result) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        this.result = result;
        complete = true;
    }
}
