/*
 * Runs after an event document's write succeeds. It starts a timer on the reporter's handler and
 * listens to that document for the device's reply. Each snapshot in which "active" is false is
 * decoded and posted to the handler, which cancels the timer and passes data, message and status
 * to the callback. If no such snapshot arrives within ANSWER_TIMEOUT_MS, the timer reports failure
 * instead.
 */
package app.telemetry;

import android.util.Base64;

import com.nornelia.cmsaloloader.R;

import java.nio.charset.StandardCharsets;

import tasks.SuccessListener;

/**
 * Kind 0: once an event document is written, waits on the main-thread handler for the device's
 * answer in that document. The device answers by clearing "active" and setting "status" (success),
 * "message" and, when it sends data, "data" (Base64 of JSON, as the app writes it). No answer
 * within ANSWER_TIMEOUT_MS reports a failure; release() drops both.
 */
public final class SuccessHandler implements SuccessListener {
    /**
     * Milliseconds: ten seconds before a missing reply counts as a failure.
     */
    public static final long ANSWER_TIMEOUT_MS = 10000;

    public final FirestoreReporter reporter;
    public final FirestoreReporter.ResultCallback callback;
    public final String documentId;

    public SuccessHandler(FirestoreReporter reporter, FirestoreReporter.ResultCallback callback, String documentId, int kind) {
        this.reporter = reporter;
        this.callback = callback;
        this.documentId = documentId;
    }

    @Override
    public void onSuccess(Object result) {
        // A failure carries null data, the no-answer message and false status.
        Runnable timeout = () -> callback.onResponse(null, reporter.context.getString(R.string.device_no_answer), false);
        reporter.handler.postDelayed(timeout, ANSWER_TIMEOUT_MS);
        // The registration is kept in reporter.writer, so it can be removed later.
        reporter.writer = reporter.firestore.a().a(documentId).addSnapshotListener(document -> {
            // Snapshots also arrive before the device replies, so a document whose "active" is
            // missing, true or not a Boolean is skipped.
            if (document == null || !Boolean.FALSE.equals(document.get("active"))) {
                return;
            }
            String data = (String) document.get("data");
            // Base64 flag 0 is the default alphabet. The decoded bytes are read as UTF-8, and a
            // missing "data" field gives null.
            String value = data == null ? null : new String(Base64.decode(data, 0), StandardCharsets.UTF_8);
            reporter.handler.post(() -> {
                // The timeout and the reply both run on the same handler thread, so removing the
                // timeout here stops it from also reporting failure when the reply comes first.
                reporter.handler.removeCallbacks(timeout);
                callback.onResponse(value, (String) document.get("message"), Boolean.TRUE.equals(document.get("status")));
            });
        });
    }
}
