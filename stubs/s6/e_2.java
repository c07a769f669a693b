// Stand-in for Firestore's signed-in user (auth internals), under its short name (nothing reads its
// uid).
package s6;

public final class e_2 {
    public e_2(String uid) {
    }
}
