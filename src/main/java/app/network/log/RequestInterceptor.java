/*
 * An OkHttp interceptor whose verbosity is fixed when getInstance builds it. At ALL it logs the
 * request line and headers, times chain.proceed, then logs the status code and elapsed
 * milliseconds.
 */
package app.network.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs requests and their responses at Level.ALL (method, URL, headers, status and time); logs
 * nothing at Level.NONE.
 */
public final class RequestInterceptor implements Interceptor {
    private static final String TAG = "RequestInterceptor";

    public enum Level {
        ALL, NONE
    }

    private final Level level;

    private RequestInterceptor(Level level) {
        this.level = level;
    }

    /**
     * Builds a new instance on every call; instances are not shared.
     */
    public static RequestInterceptor getInstance(Level level) {
        return new RequestInterceptor(level);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // NONE returns before any logging or timing happens.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        Log.d(TAG, "--> " + request.method() + " " + request.url() + "\n" + request.headers());
        long start = System.nanoTime();
        // If proceed throws, the exception propagates and no response line is logged.
        Response response = chain.proceed(request);
        // Truncating division from nanoseconds: 2,500,000 ns becomes 2 ms.
        long tookMs = (System.nanoTime() - start) / 1000000L;
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
        return response;
    }
}
