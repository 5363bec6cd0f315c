/*
 * Checks how ApiObserverKt.subscribeSafely reports a request's outcome to a screen, using a
 * RecordingView that stores what the BaseView receives. Requests go through RetrofitClient's
 * service to the server that Host starts, and the callback collects each result. Each wait ends on
 * showContent or showError. One test also checks that Retrofit reads a text/plain body as a
 * String.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.api2.RetrofitClient;
import app.lib.common.network.error.ApiErrorMapper;
import app.net.ApiObserverKt;
import app.ui.base.BaseView;
import com.zalvedor.common.bean.AppVersion;
import com.zalvedor.common.bean.HttpResult;
import io.reactivex.Observable;
import java.lang.annotation.Annotation;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Converter;

/** How every screen's request ends: ApiObserverKt.subscribeSafely over RetrofitClient and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ApiObserverTest {

    /**
     * Keeps every message and error in order; hideLoading records nothing.
     */
    static final class RecordingView implements BaseView {
        final List<String> messages = new ArrayList<>();
        final List<String> errors = new ArrayList<>();
        /**
         * Set by showContent; subscribe waits on it, so a test must reset it before a second
         * request.
         */
        boolean content;

        @Override public void showMessage(String str) { messages.add(str); }
        @Override public void showError(String str) { errors.add(str); }
        @Override public void hideLoading() { }
        @Override public void showContent() { content = true; }
    }

    final RecordingView view = new RecordingView();
    /**
     * Fresh for each test, since JUnit builds a new instance for every test method.
     */
    final List<Object> results = new ArrayList<>();

    @Before
    public void start() throws Exception {
        Host.server();
        Host.start();
    }

    <T extends HttpResult<?>> void subscribe(Observable<T> request) throws InterruptedException {
        // The null and false arguments are passed as they stand; the Kotlin callback must return
        // Unit.INSTANCE.
        ApiObserverKt.subscribeSafely(request, null, view, false, result -> {
            results.add(result);
            return Unit.INSTANCE;
        });
        // Returns once showContent has run, which the success test expects for a success and for a
        // server error alike.
        Host.idleUntil(() -> view.content);
    }

    @Test
    public void successAndServerErrorsBothReachTheScreen() throws Exception {
        subscribe(RetrofitClient.INSTANCE.getService().getAppVersion(1));
        AppVersion newest = ((HttpResult<AppVersion>) results.get(0)).getContent();
        assertEquals(200, newest.getAppVersionCode());
        assertTrue(view.messages.isEmpty());

        // Without this reset, the wait in subscribe would return at once for the second request.
        view.content = false;
        subscribe(RetrofitClient.INSTANCE.getService().getAppVersion(7));
        // A status of "500" still reaches the callback, and the screen also receives exactly one
        // message.
        assertEquals("500", ((HttpResult<?>) results.get(1)).getStatusCode());
        assertEquals(1, view.messages.size());
    }

    @Test
    public void aFailedRequestShowsTheMappedErrorOnly() throws Exception {
        UnknownHostException offline = new UnknownHostException("exam.example");
        // An error Observable never reaches the server; only showError is expected, so the wait is
        // on errors rather than on content.
        ApiObserverKt.subscribeSafely(Observable.<HttpResult<Object>>error(offline), null, view, false, result -> {
            results.add(result);
            return Unit.INSTANCE;
        });
        Host.idleUntil(() -> !view.errors.isEmpty());
        // The text shown is exactly ApiErrorMapper's mapping of the exception, and the callback
        // never ran.
        assertEquals(ApiErrorMapper.mapError(offline), view.errors.get(0));
        assertTrue(results.isEmpty());
    }

    @Test
    public void aPlainTextBodyReadsAsText() throws Exception {
        // The converter for String with no annotations must return the body text unchanged.
        Converter<ResponseBody, String> text = RetrofitClient.INSTANCE.getRetrofit().responseBodyConverter(String.class, new Annotation[0]);
        assertEquals("Saved.", text.convert(ResponseBody.create(MediaType.parse("text/plain"), "Saved.")));
    }
}
