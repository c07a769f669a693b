package app.melvetro;

import android.content.Context;
import android.util.Log;

import app.check.Checks;
import app.converter.GsonBodyConverters;
import app.httpclient.WebAddress;
import app.httpclient.WebClient;
import app.httputil.TimeoutUtil;
import app.net.AdapterSpec;
import app.net.ApiCall;
import app.net.ApiCallback;
import app.net.ApiResponse;
import app.net.DefaultConverters;
import app.net.ExecutorAdapterFactory;
import app.net.FutureAdapterFactory;
import app.net.OptionalConverters;
import app.net.RestClient;
import app.net.RuntimePlatform;
import app.net.ServiceInvocationHandler;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.sql.SqlTypesSupport;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class MelveTro {

    public final CmsApi apiService;
    public static MelveTro instance;
	public final Context context;

    /**
     * Created on first use. The first caller's context is kept, and contexts passed later are
     * ignored.
     */
    public static MelveTro getInstance(Context context) {
       if (instance == null) {
           instance = new MelveTro(context);
       }
       return instance;
    }

    /**
     * Builds the HTTP client, Gson and REST client by hand, then exposes CmsApi through a dynamic
     * proxy.
     */
    public MelveTro(Context context) {
    	this.context = context;

		WebClient.Options builder = new WebClient.Options();
		TimeUnit units = TimeUnit.SECONDS;
		Checks.paramNotNull(units, "unit");
		// Connect, write and read timeouts all get the same value.
		builder.connectTimeout = TimeoutUtil.toMillis(units);
		builder.writeTimeout = TimeoutUtil.toMillis(units);
		builder.readTimeout = TimeoutUtil.toMillis(units);
		builder.retryOnConnectionFailure = true;
		WebClient okClient = new WebClient(builder);
		Excluder excluder = Excluder.DEFAULT;
		LongSerializationPolicy fieldNamingPolicy = LongSerializationPolicy.DEFAULT;
		FieldNamingPolicy fieldNamingStrategy = FieldNamingPolicy.IDENTITY;
		HashMap instanceCreators = new HashMap();
		ArrayList typeAdapterFactories = new ArrayList();
		ArrayList typeHierarchyFactories = new ArrayList();
		// Gson reads numbers in Object-typed fields as Double and keeps Number-typed fields lazily
		// parsed. IDENTITY keeps JSON names equal to field names.
		ToNumberPolicy objectToNumberStrategy = ToNumberPolicy.DOUBLE;
		ToNumberPolicy numberToNumberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
		LinkedList reflectionFilters = new LinkedList();
		// Capacity is the user factories plus 3. Both lists are empty here, so this gives 0 + 0 +
		// 3 = 3 and the list stays empty.
		int factoriesSize = typeAdapterFactories.size();
		int index = typeHierarchyFactories.size() + factoriesSize + 3;
		ArrayList factories = new ArrayList(index);
		factories.addAll(typeAdapterFactories);
		// Each list is reversed so later registrations take precedence. Plain factories come
		// before hierarchy factories.
		Collections.reverse(factories);
		ArrayList hierarchyAdapters = new ArrayList(typeHierarchyFactories);
		Collections.reverse(hierarchyAdapters);
		factories.addAll(hierarchyAdapters);
		boolean sqlSupported = SqlTypesSupport.SUPPORTS_SQL_TYPES;
		HashMap instanceCreatorsCopy = new HashMap(instanceCreators);
		ArrayList factoriesCopy = new ArrayList(typeAdapterFactories);
		ArrayList hierarchyFactoriesCopy = new ArrayList(typeHierarchyFactories);
		ArrayList filtersCopy = new ArrayList(reflectionFilters);
		Gson gson = new Gson(excluder, fieldNamingStrategy, instanceCreatorsCopy, true, true, true, fieldNamingPolicy, factoriesCopy, hierarchyFactoriesCopy, factories, objectToNumberStrategy, numberToNumberStrategy, filtersCopy);

		RuntimePlatform platform = RuntimePlatform.current;
		ArrayList converterFactories = new ArrayList();
		ArrayList callAdapterFactories = new ArrayList();
		WebAddress.Parser httpBuilder = new WebAddress.Parser();
		httpBuilder.parse(null, "https://content-server.example");
		WebAddress baseUrl = httpBuilder.build();
		List<String> pathSegments = baseUrl.segments;
		// Relative endpoint paths resolve correctly only if the last path segment is empty. A URL
		// whose path is just "/" has the single segment "" and passes.
		if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
			throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
		} else {
			converterFactories.add(new GsonBodyConverters(gson));
			Executor callbackExecutor = platform.defaultCallbackExecutor();
			ArrayList callAdapterFactoriesCopy = new ArrayList(callAdapterFactories);
			ExecutorAdapterFactory executorAdapter = new ExecutorAdapterFactory(callbackExecutor);
			// With Java 8 types the future adapter is tried before the executor adapter. The
			// executor adapter delivers results on the platform's default callback executor.
			List callAdapters = platform.hasJava8Types ? Arrays.asList(new AdapterSpec.Factory[]{FutureAdapterFactory.INSTANCE, executorAdapter}) : Collections.singletonList(executorAdapter);
			callAdapterFactoriesCopy.addAll(callAdapters);
			// Sized for the default, Gson and optional converters: 1 + 1 + 1 = 3 with Java 8
			// types, 2 without.
			index = 1 + converterFactories.size() + (platform.hasJava8Types ? 1 : 0);
			ArrayList converterFactoriesCopy = new ArrayList(index);
			// Default converters go first, then Gson, then Optional. Converters earlier in the
			// list get the first chance to handle a type.
			converterFactoriesCopy.add(new DefaultConverters());
			converterFactoriesCopy.addAll(converterFactories);
			converterFactoriesCopy.addAll(platform.hasJava8Types ? Collections.singletonList(OptionalConverters.INSTANCE) : Collections.emptyList());
			List unmodifiableConverters = Collections.unmodifiableList(converterFactoriesCopy);
			List unmodifiableCallAdapters = Collections.unmodifiableList(callAdapterFactoriesCopy);
			RestClient retrofit = new RestClient(okClient, baseUrl, unmodifiableConverters, unmodifiableCallAdapters);
			if (!CmsApi.class.isInterface()) {
				throw new IllegalArgumentException("API declarations must be interfaces.");
			} else {
				// Breadth-first walk over CmsApi and every superinterface. Any generic type
				// parameter aborts construction.
				ArrayDeque check = new ArrayDeque(1);
				check.add(CmsApi.class);

				while (!check.isEmpty()) {
					Class delegate = (Class) check.removeFirst();
					if (delegate.getTypeParameters().length != 0) {
						StringBuilder errorBuilder = new StringBuilder("Type parameters are unsupported on ");
						errorBuilder.append(delegate.getName());
						if (delegate != CmsApi.class) {
							errorBuilder.append(" which is an interface of ");
							errorBuilder.append(CmsApi.class.getName());
						}

						throw new IllegalArgumentException(errorBuilder.toString());
					}

					Collections.addAll(check, delegate.getInterfaces());
				}

				// When eager validation is on, each non-default, non-static method is parsed now.
				// Bad annotations then fail at construction instead of on first call.
				if (retrofit.validateEagerly) {
					for (Method method : CmsApi.class.getDeclaredMethods()) {
						boolean defaultImpl = platform.hasJava8Types && method.isDefault();
						if (!defaultImpl && !Modifier.isStatic(method.getModifiers())) {
							retrofit.loadServiceMethod(method);
						}
					}
				}

				// Every CmsApi call is routed through ServiceInvocationHandler to the REST client.
				apiService = (CmsApi) Proxy.newProxyInstance(CmsApi.class.getClassLoader(), new Class[]{CmsApi.class}, new ServiceInvocationHandler(retrofit));
			}
		}
    }

	/**
	 * Each outcome calls exactly one of onSuccess or onError.
	 */
	public static void requestApi(ApiCall call, final Callback callback) {
		call.enqueue(new ApiCallback<Object>() {
			@Override
			public void onResponse(ApiCall<Object> call, ApiResponse<Object> response) {
				Object result = response.body;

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
			public void onFailure(ApiCall<Object> call, Throwable t) {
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
     * Listener marker types. Result callbacks store listeners under them and cast to the concrete
     * listener before calling it.
     */
    public interface CategoryCallback {
    }
    
    public interface FileCallback {
    }
    
	public interface ListCallback {
		void onResult(ResultStatus status, List results);
	}
	

    public interface DeviceCallback {
    }

    public interface SettingCallback {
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
