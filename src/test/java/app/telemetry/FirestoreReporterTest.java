/*
 * Drives FirestoreReporter against a ContentPlayer connected to the shared TestServer and records
 * every answer its result callback gets. One test sends "CheckOnline" and expects the player's
 * answer delivered on the main looper. The other releases the reporter while it is waiting and
 * shows that neither a late answer nor the answer timeout reaches the callback.
 */
package app.telemetry;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nornelia.cmsaloloader.TestServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import player.ContentPlayer;

@RunWith(RobolectricTestRunner.class)
public class FirestoreReporterTest {
    static final String MAC = "AA:BB:CC:00:00:01";

    final FirestoreReporter reporter = new FirestoreReporter(RuntimeEnvironment.getApplication());
    final List<Object[]> answers = new ArrayList<>();
    ContentPlayer player;

    /**
     * Each answer is stored as value, message, success flag, and whether the callback ran on the
     * main looper, which is the fourth element the tests compare.
     */
    final FirestoreReporter.ResultCallback callback = (value, message, success) ->
            answers.add(new Object[]{value, message, success, Looper.myLooper() == Looper.getMainLooper()});

    /**
     * Stops the player before releasing the reporter, so nothing from one test can still answer
     * into the next.
     */
    @After
    public void stopPlayer() {
        if (player != null) player.stop();
        reporter.release();
    }

    /**
     * Starts the player before writing the event so the command has a receiver, then blocks until
     * the first answer is recorded.
     */
    Object[] send(String command) {
        player = new ContentPlayer(TestServer.get(), MAC).start();
        reporter.writeEvent(MAC, command, null, callback);
        TestServer.waitFor(() -> !answers.isEmpty());
        return answers.get(0);
    }

    @Test
    public void checkOnlineGetsThePlayersOnlineAnswerOnTheMainThread() {
        Object[] answer = send("CheckOnline");
        assertArrayEquals(new Object[]{null, "Online", true, true}, answer);
    }

    @Test
    public void releaseStopsTheWaiting() throws Exception {
        reporter.writeEvent(MAC, "CheckOnline", null, callback);
        // Waiting for the writer ensures the release comes while a request is in flight, not
        // before it was sent.
        TestServer.waitFor(() -> reporter.writer != null);
        reporter.release();
        // A player that answers after the release is not heard, and the timeout never fires.
        player = new ContentPlayer(TestServer.get(), MAC).start();
        // The sleep gives the late player time to answer before the looper is checked.
        Thread.sleep(200);
        // Idling twice the answer timeout means any timeout still scheduled would have run and
        // added an answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SuccessHandler.ANSWER_TIMEOUT_MS * 2));
        assertTrue(answers.isEmpty());
    }
}
