// Stand-in for Firestore's local-store decoder of a stored batch: its id and its blob.
package app.store;

public interface RowDecoder {
    Object decode(int id, byte[] blob);
}
