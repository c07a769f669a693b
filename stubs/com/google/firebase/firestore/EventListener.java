// Stand-in for Firestore's snapshot listener: hears a document's value (null when it is absent).
package com.google.firebase.firestore;

import model.CameraFieldsBinding;

public interface EventListener {
    void onEvent(CameraFieldsBinding document);
}
