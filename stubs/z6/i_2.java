// Stand-in for Firestore's user-change listener, under its short name.
package z6;

public interface i_2 {
    void a(s6.e_2 user);
}
