// Stand-in for Firestore's document reference: a document's key and its database.
package com.google.firebase.firestore;

import androidx.fragment.app.e0_2;

import model.DocumentKey;

public final class a_2 {
    public final DocumentKey a;
    public final FirebaseFirestore b;

    public a_2(DocumentKey key, FirebaseFirestore firestore) {
        this.a = key;
        this.b = firestore;
    }

    /** Listens to this document; the registration's C() stops listening. */
    public e0_2 addSnapshotListener(EventListener listener) {
        return b.i.listen(a, listener);
    }
}
