// Stand-in for the queued step of Firestore's internals that hands a changed user (kind 9) to the
// client.
package e;

public final class t_2 implements Runnable {
    public final Object owner;
    public final Object value;

    public t_2(Object owner, int kind, Object value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        ((t6.o_2) owner).a((s6.e_2) value);
    }
}
