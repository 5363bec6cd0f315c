/*
 * An OkHttp interceptor that writes one debug line per request and then hands the request on
 * unchanged.
 */
package app.net.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs the method and URL of each request.
 */
public final class UrlLogInterceptor implements Interceptor {
    private static final String TAG = "UrlLogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Only the method and URL are logged, never headers or body.
        Log.d(TAG, request.method() + " " + request.url());
        return chain.proceed(request);
    }
}
