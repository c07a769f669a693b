// Stand-in for Firestore's client (core internals), under its short name: the user it works for.
package t6;

public final class o_2 {
    public volatile s6.e_2 user;

    /** Switches the client to a changed user. */
    public void a(s6.e_2 user) {
        this.user = user;
    }
}
