// Stand-in for the Firestore client: an in-process document store. Writes replace or patch the
// documents kept by path, and each document's listeners hear every change.
package client;

import androidx.fragment.app.e0_2;

import com.google.firebase.firestore.EventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import model.ObjectValue;
import model.DocumentKey;
import mutation.Mutation;

public final class DataClient {
    public final AsyncQueue queue = new AsyncQueue();
    private final Map<DocumentKey, ObjectValue> documents = new HashMap<>();
    /** Registrations: o the list itself, p the listener, q the document key. */
    private final List<e0_2> listeners = new CopyOnWriteArrayList<>();

    public void write(List<Mutation> mutations) {
        synchronized (queue.lock) {
            for (Mutation mutation : mutations) {
                ObjectValue value = mutation.applyTo(documents.get(mutation.key));
                documents.put(mutation.key, value);
                for (e0_2 registration : listeners) {
                    if (registration.q.equals(mutation.key)) {
                        ((EventListener) registration.p).onEvent(value);
                    }
                }
            }
        }
    }

    /** The listener hears the document as it is now (null if absent), then every change. */
    public e0_2 listen(DocumentKey key, EventListener listener) {
        synchronized (queue.lock) {
            e0_2 registration = new e0_2(listeners, listener, key, 1);
            listeners.add(registration);
            listener.onEvent(documents.get(key));
            return registration;
        }
    }
}
