// Stand-in for Firestore's signed-in user (auth internals), under its short name.
package s6;

public final class e_2 {
    public final String uid;

    public e_2(String uid) {
        this.uid = uid;
    }
}
