package app.input;

/**
 * The type ContentInputConnection holds its listener under; it calls CallbackAdapter.commitImage.
 */
public interface CommitContentListener {
}
