/*
 * Contains only the callback interface that reports whether a file was saved.
 */
package app.dialogs;

/**
 * The file upload's outcome, as TaskDispatcher (mode 5) receives it.
 */
public final class FileDialog {
    public interface Listener {
        void onFileSaved(boolean resultStatus);
    }
}
