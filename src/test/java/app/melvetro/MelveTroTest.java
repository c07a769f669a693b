/*
 * Tests MelveTro.requestApi's error path against a local test server. The test points the API's
 * base URL at a path that the server does not answer with a body, and checks that the callback
 * reports an error message instead of a result.
 */
package app.melvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.nornelia.cmsaloloader.TestServer;
import com.nornelia.cmsaloloader.models.results.ResultLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class MelveTroTest {
    /** Collects the one answer that requestApi gives. */
    static final class Answer<T> implements MelveTro.Callback<T> {
        /**
         * Exactly one of result or error is set. done is set last in each callback so that the
         * waiting loop sees a complete answer.
         */
        T result;
        String error;
        boolean done;

        @Override
        public void onSuccess(T result) {
            this.result = result;
            done = true;
        }

        @Override
        public void onError(String message) {
            error = message;
            done = true;
        }
    }

    @Before
    public void setUp() {
        // Obtains the shared TestServer before each test, so the server URL read by the test is
        // available.
        TestServer.get();
    }

    private <T> Answer<T> request(Call<T> call) {
        Answer<T> answer = new Answer<>();
        MelveTro.requestApi(call, answer);
        // Blocks until either callback has run, so the assertions never see an answer that is
        // still empty.
        TestServer.waitFor(() -> answer.done);
        return answer;
    }

    @Test
    public void answerWithoutBodyIsAnError() {
        // The base URL is read from this system property. The finally block restores the plain
        // server URL so later tests do not inherit the bad path.
        System.setProperty("cms.baseUrl", TestServer.get().url() + "missing/");
        try {
            Answer<ResultLogin> answer = request(new MelveTro(RuntimeEnvironment.getApplication()).apiService.login("demo", "demo123"));
            assertNull(answer.result);
            assertEquals("Cannot download data from server", answer.error);
        } finally {
            System.setProperty("cms.baseUrl", TestServer.get().url());
        }
    }
}
