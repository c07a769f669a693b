// Stand-in for Firestore's task implementation: completed by setting its result.
package app.tasks;

public final class TaskImpl<T> implements Task<T> {
    private T result;

    public void setResult(T result) {
        this.result = result;
    }

    @Override
    public T getResult() {
        return result;
    }
}
