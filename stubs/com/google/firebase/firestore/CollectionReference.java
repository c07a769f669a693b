// Stand-in for Firestore's collection reference.
package com.google.firebase.firestore;

import model.DocumentKey;

public final class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** The document with this id in the collection. */
    public a_2 a(String documentId) {
        return new a_2(new DocumentKey(path + "/" + documentId), firestore);
    }
}
