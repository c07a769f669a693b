// Stand-in for Firestore's snapshot listener: hears a document's value (null when it is absent).
package com.google.firebase.firestore;

import model.ObjectValue;

public interface EventListener {
    void onEvent(ObjectValue document);
}
