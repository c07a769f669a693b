package listeners;

import app.telemetry.FirestoreReporter;

import tasks.FailureListener;

/**
 * Kind 9: reports a failed write to its callback with no value, the exception's message and
 * success false.
 */
public final class CallbackForwarder implements FailureListener {
    public final int kind;
    public final FirestoreReporter.ResultCallback callback;

    public CallbackForwarder(int kind, FirestoreReporter.ResultCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception exception) {
        callback.onResponse(null, exception.getMessage(), false);
    }
}
