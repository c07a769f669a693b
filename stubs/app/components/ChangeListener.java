// Stand-in for a Firestore internals listener type that CallbackAdapter implements; nothing is called
// on it.
package app.components;

public interface ChangeListener {
}
