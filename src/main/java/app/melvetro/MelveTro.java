package app.melvetro;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.nornelia.cmsaloloader.models.datamodels.DataDevice;
import com.nornelia.cmsaloloader.models.setting.DataSetting;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MelveTro {

    public final CmsApi apiService;
    public static MelveTro instance;
	public final Context context;

    /**
     * Created on first use. The first caller's application context is kept, and contexts passed
     * later are ignored.
     */
    public static MelveTro getInstance(Context context) {
       if (instance == null) {
           instance = new MelveTro(context);
       }
       return instance;
    }

    /**
     * Builds the HTTP client and Gson, then exposes CmsApi through Retrofit. The base URL is the
     * content server's unless the "cms.baseUrl" system property names another (the stand-in server).
     */
    public MelveTro(Context context) {
    	this.context = context.getApplicationContext();

		// Connect, write and read timeouts all get the same value.
		OkHttpClient okClient = new OkHttpClient.Builder()
				.connectTimeout(60, TimeUnit.SECONDS)
				.writeTimeout(60, TimeUnit.SECONDS)
				.readTimeout(60, TimeUnit.SECONDS)
				.retryOnConnectionFailure(true)
				.build();
		// Gson reads numbers in Object-typed fields as Double and keeps Number-typed fields lazily
		// parsed. IDENTITY keeps JSON names equal to field names.
		Gson gson = new Gson();

		// Relative endpoint paths resolve correctly only if the last path segment is empty. A URL
		// whose path is just "/" has the single segment "" and passes; Retrofit refuses others.
		// Results are delivered on Android's main thread, as Retrofit does on Android.
		apiService = new Retrofit.Builder()
				.baseUrl(System.getProperty("cms.baseUrl", "https://content-server.example"))
				.client(okClient)
				.addConverterFactory(GsonConverterFactory.create(gson))
				.callbackExecutor(new Handler(Looper.getMainLooper())::post)
				.build()
				.create(CmsApi.class);
    }

	/**
	 * Each outcome calls exactly one of onSuccess or onError.
	 */
	public static void requestApi(Call call, final Callback callback) {
		call.enqueue(new retrofit2.Callback<Object>() {
			@Override
			public void onResponse(Call<Object> call, Response<Object> response) {
				Object result = response.body();

				// A response with no parsed body is reported as an error, even if the exchange
				// itself completed.
				if (result != null) {
					callback.onSuccess(result);
				} else {
					callback.onError("Cannot download data from server");
					Log.e("e", "Method [requestAPI]: response.body() == NULL");
				}
			}

			@Override
			public void onFailure(Call<Object> call, Throwable t) {
				// getMessage may be null, and it is passed to the callback unchanged.
				String message = t.getMessage();

				callback.onError(message);
				Log.e("e", "Method [requestAPI]: " + t.getMessage());
			}
		});
	}

	public interface Callback<T> {

    	void onSuccess(T result);

		void onError(String message);
	}

	/**
	 * NO_DATA marks a reply that arrived but is not usable data. Each result callback decides when
	 * it applies.
	 */
	public enum ResultStatus {
		SUCCESS, NO_DATA, FAIL
	}

    /**
     * Listener types, most of them bare markers. Result callbacks store listeners under them and cast
     * to the concrete listener before calling it.
     */
    public interface CategoryCallback {
    }
    
    public interface FileCallback {
    }
    
	public interface ListCallback {
		void onResult(ResultStatus status, List results);
	}
	

    public interface DeviceCallback {
        void onSequenceResult(ResultStatus status, List<DataDevice> devices, String message);
    }

    public interface SettingCallback {
        void onDeviceResult(ResultStatus status, DataSetting setting, String message);
    }

	public interface ActionCallback {
	}

	public interface LoginCallback {
	}

	public interface ResultListener {
	}

	public interface BooleanCallback {
	}

    public interface ResponseCallback {
    }
}
