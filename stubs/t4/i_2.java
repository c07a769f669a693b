// Stand-in for the Play services task completion source, under its short name.
package t4;

public final class i_2 {
    public final s_2 a = new s_2();

    /** Completes the task with the result. */
    public void a(Object result) {
        a.set(result);
    }
}
