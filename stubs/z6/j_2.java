// Stand-in for Firestore's supplier (a transaction body that returns a value), under its short name.
package z6;

public interface j_2 {
    Object get();
}
