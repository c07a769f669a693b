// Stand-in for Firestore's local-store decoder of a stored blob (a document or a batch).
package app.store;

public interface BlobDecoder {
    Object decode(byte[] blob);
}
