// Stand-in for a Firestore internals listener type that CallbackAdapter implements; nothing is called
// on it.
package app.state;

public final class StateStore {
    public interface Observer {
    }
}
