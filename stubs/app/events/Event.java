// Stand-in for the event type of Firestore's internal event listeners.
package app.events;

public interface Event {
}
