// Stand-in for Firebase Firestore: one in-process database with its parser and client; command
// events live in the "events" collection, one document per device.
package com.google.firebase.firestore;

import android.content.Context;

import client.DataClient;
import core.AppContainer;
import store.DataParser;

public final class FirebaseFirestore {
    public final DataParser g = new DataParser();
    public final DataClient i = new DataClient();

    /** Builds an instance; the in-process store needs none of the providers. */
    public static FirebaseFirestore b(Context context, AppContainer app, Object authProvider, Object appCheckProvider, Object metadataProvider) {
        return new FirebaseFirestore();
    }

    /** The events collection. */
    public CollectionReference a() {
        return new CollectionReference(this, "events");
    }
}
