package app.net.interceptor;

import app.module.UserConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the signed-in user's token in the "token" header of every request (empty when signed out).
 */
public final class AuthInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("token", UserConfig.Companion.getInstance().getToken())
                .build();
        return chain.proceed(request);
    }
}
