// Stand-in for Firestore's internal event listener type.
package app.events;

public final class EventBus {
    public interface Listener {
        void onEvent(Event event);
    }
}
