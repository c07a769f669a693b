package app.melvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.telemetry.AppConstants;

import com.nornelia.cmsaloloader.TestServer;
import com.nornelia.cmsaloloader.models.results.ResultGetDevice;
import com.nornelia.cmsaloloader.models.results.ResultLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MelveTroTest {
    private MelveTro melveTro;

    /** Collects the one answer that requestApi gives. */
    static final class Answer<T> implements MelveTro.Callback<T> {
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
        TestServer.get();
        melveTro = MelveTro.getInstance(RuntimeEnvironment.getApplication());
    }

    private <T> Answer<T> request(Call<T> call) {
        Answer<T> answer = new Answer<>();
        MelveTro.requestApi(call, answer);
        TestServer.waitFor(() -> answer.done);
        return answer;
    }

    @Test
    public void loginTellsGoodExpiredAndWrongAccountsApart() {
        ResultLogin good = request(melveTro.apiService.login("demo", "demo123")).result;
        assertEquals(1, good.getStatus());
        assertTrue(good.getData().getSystemInformation().getTime(AppConstants.DateField.AVAILABLE_TIME) > 0);
        assertEquals(20, good.getData().getSystemInformation().getTotalSpace());

        ResultLogin expired = request(melveTro.apiService.login("oldshop", "oldshop123")).result;
        assertEquals(1, expired.getStatus());
        assertEquals(-1, expired.getData().getSystemInformation().getTime(AppConstants.DateField.AVAILABLE_TIME));

        ResultLogin wrong = request(melveTro.apiService.login("demo", "nope")).result;
        assertEquals(0, wrong.getStatus());
        assertNull(wrong.getData());
    }

    @Test
    public void devicesArePagedAndSearched() {
        ResultGetDevice second = request(melveTro.apiService.getAllDevice("demo", null, 30, 30)).result;
        assertEquals(12, second.getData().size());
        assertEquals(31, second.getData().get(0).getId());
        assertEquals(42, second.getData().get(0).getTotalRow());

        ResultGetDevice found = request(melveTro.apiService.getAllDevice("demo", "aa:bb:cc:00:00:0b", 0, 1)).result;
        assertEquals(1, found.getData().size());
        assertEquals("Gate 11", found.getData().get(0).getDeviceName());
    }

    @Test
    public void answerWithoutBodyIsAnError() {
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
