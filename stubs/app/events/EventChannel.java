// Stand-in for a Firestore internals listener type that CallbackAdapter implements; nothing is called
// on it.
package app.events;

public final class EventChannel {
    public interface Listener {
    }
}
