// Stand-in for Firestore's supplier interface (a transaction body that returns a value).
package app.functional;

public interface Supplier {
    Object get();
}
