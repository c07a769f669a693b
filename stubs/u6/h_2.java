// Stand-in for Firestore's local store, under its short name: c is its mutation queue, e its local
// documents view.
package u6;

public final class h_2 {
    public final g_2 c = new g_2();
    public final f_2 e = new f_2();
}
