/*
 * Builds one shared Retrofit instance over a configured OkHttpClient, and from it a single
 * ApiService proxy created on first use. getService reads serviceLazy, whose initializer reaches
 * getRetrofit through accessRetrofit. getRetrofit calls createOkHttpClient only on its first call
 * and keeps the result in the static retrofit field. The base URL, converters, call adapter and
 * interceptors are therefore fixed by whatever holds at that first call, and later calls reuse
 * them.
 */
package app.api2;

import app.api.ApiService;
import app.net.interceptor.AuthInterceptor;
import app.net.interceptor.CacheInterceptor;
import app.net.interceptor.UrlLogInterceptor;
import app.network.log.RequestInterceptor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.zalvedor.base.base.BaseApplication;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class RetrofitClient {
    /**
     * Null until the first getRetrofit call, after which callers get the same instance. Assigning
     * it from outside changes what getRetrofit returns, but not a service proxy that was already
     * built.
     */
    public static Retrofit retrofit;
    public static final KProperty[] PROPERTIES = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RetrofitClient.class), "service",
                    "getService()Lcom/zalvedor/common/api/ApiService;"))
    };
    public static final RetrofitClient INSTANCE = new RetrofitClient();
    /**
     * Kotlin's default lazy mode is synchronized, so ApiServiceInitializer runs once even when
     * several threads ask for the service at the same time.
     */
    public static final Lazy serviceLazy = LazyKt.lazy(ApiServiceInitializer.INSTANCE);

    public RetrofitClient() {
    }

    /**
     * Static bridge that ApiServiceInitializer uses to reach getRetrofit on the shared INSTANCE.
     */
    public static final Retrofit accessRetrofit(RetrofitClient client) {
        return client.getRetrofit();
    }

    /**
     * Application interceptors see each request in the order they are added: request logging,
     * auth, URL log, Chuck inspection, then the cache interceptor. Responses pass back through
     * them in reverse.
     */
    public final OkHttpClient createOkHttpClient() {
        OkHttpClient.Builder newBuilder = new OkHttpClient().newBuilder();
        Intrinsics.checkExpressionValueIsNotNull(RequestInterceptor.getInstance(RequestInterceptor.Level.ALL), "RequestInterceptor.getIn…estInterceptor.Level.ALL)");
        RequestInterceptor requestInterceptor = RequestInterceptor.getInstance(RequestInterceptor.Level.NONE);
        Intrinsics.checkExpressionValueIsNotNull(requestInterceptor, "RequestInterceptor.getIn…stInterceptor.Level.NONE)");
        // Disk cache in a "cache" folder under the app cache directory, capped at 52428800 bytes,
        // which is 50 * 1024 * 1024 = 50 MiB. BaseApplication's context must be available before
        // the first client is built.
        Cache cache = new Cache(new File(BaseApplication.Companion.getContext().getCacheDir(), "cache"), 52428800L);
        newBuilder.addInterceptor(requestInterceptor);
        newBuilder.addInterceptor(new AuthInterceptor());
        newBuilder.addInterceptor(new UrlLogInterceptor());
        newBuilder.addInterceptor(new com.readystatesoftware.chuck.ChuckInterceptor(BaseApplication.Companion.getContext()));
        newBuilder.addInterceptor(new CacheInterceptor());
        newBuilder.cache(cache);
        // Connect, read and write each time out after 15 seconds. retryOnConnectionFailure lets
        // OkHttp itself retry some connection-level failures, apart from any Rx retry logic.
        newBuilder.connectTimeout(15L, TimeUnit.SECONDS);
        newBuilder.readTimeout(15L, TimeUnit.SECONDS);
        newBuilder.writeTimeout(15L, TimeUnit.SECONDS);
        newBuilder.retryOnConnectionFailure(true);
        OkHttpClient build = newBuilder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "builder.build()");
        return build;
    }

    /**
     * Retrofit throws if the base URL does not end in a slash; with the slash, relative endpoint
     * paths resolve under it. The RxJava 2 adapter lets ApiService methods return types such as
     * Observable.
     */
    public final Retrofit getRetrofit() {
        if (retrofit == null) {
            // The system property evaluation.api.url (the stand-in server sets it) replaces the base URL.
            // Retrofit consults converter factories in the order added: Scalars takes String and
            // primitive bodies as plain text, and Gson every other type.
            retrofit = new Retrofit.Builder().baseUrl(System.getProperty("evaluation.api.url", "https://exam.example/api/")).client(createOkHttpClient())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        }
        return retrofit;
    }

    /**
     * Returns the one ApiService held by serviceLazy. The first call triggers getRetrofit and so
     * the whole client setup.
     */
    public final ApiService getService() {
        Lazy lazy = serviceLazy;
        KProperty property = PROPERTIES[0];
        return (ApiService) lazy.getValue();
    }

    // Lazily creates the ApiService from the shared Retrofit instance
    public static final class ApiServiceInitializer extends Lambda<ApiService> implements Function0<ApiService> {
        public static final ApiServiceInitializer INSTANCE = new ApiServiceInitializer();

        public ApiServiceInitializer() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final ApiService invoke() {
            // The proxy is built on whatever Retrofit getRetrofit holds at this moment.
            // Retrofit.create returns a dynamic proxy that implements ApiService's annotated
            // methods.
            Retrofit retrofit = RetrofitClient.accessRetrofit(RetrofitClient.INSTANCE);
            if (retrofit == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            return retrofit.create(ApiService.class);
        }
    }
}
