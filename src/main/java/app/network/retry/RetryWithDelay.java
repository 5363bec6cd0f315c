/*
 * Turns a stream of errors into a stream of retry signals, in the shape RxJava's retryWhen takes.
 * For each error it either emits a delayed timer tick, which resubscribes the source, or re-emits
 * the error, which ends the chain. Each error is paired with an attempt number, and that pair
 * decides by exception type and count whether to wait and retry.
 */
package app.network.retry;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public final class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
    /**
     * Retries allowed after the first failure; with 3, the source runs at most 4 times.
     */
    public int maxRetries = 3;
    public long retryDelayMillis = 800;

    public static final int accessMaxRetries(RetryWithDelay retryWithDelay) {
        return retryWithDelay.maxRetries;
    }

    public static final long accessRetryDelayMillis(RetryWithDelay retryWithDelay) {
        return retryWithDelay.retryDelayMillis;
    }

    @Override // io.reactivex.functions.Function
    public Observable<?> apply(Observable<? extends Throwable> observable) throws Exception {
        Intrinsics.checkParameterIsNotNull(observable, "observable");
        // range(1, maxRetries + 1) gives attempts 1 to 4 with the default of 3. zipWith pairs the
        // n-th error with n and completes once the range runs out.
        Observable<?> retries = observable.zipWith(Observable.range(1, this.maxRetries + 1), new BiFunction<Throwable, Integer, RetryWrapper>() {
            @Override // io.reactivex.functions.BiFunction
            public RetryWrapper apply(Throwable th, Integer num) {
                Intrinsics.checkParameterIsNotNull(th, "t1");
                Intrinsics.checkParameterIsNotNull(num, "t2");
                return new RetryWrapper(num.intValue(), th);
            }
        }).flatMap(new Function<RetryWrapper, Observable<?>>() {
            @Override // io.reactivex.functions.Function
            public Observable<?> apply(RetryWrapper retryWrapper) throws Exception {
                Intrinsics.checkParameterIsNotNull(retryWrapper, "wrapper");
                // With the defaults, a timeout on attempts 1, 2 and 3 waits 800, 1600 and 2400 ms
                // before resubscribing. The fourth error, or any unlisted type such as
                // UnknownHostException, passes on at once as an error. HttpException is listed, so
                // HTTP error responses are retried too.
                Throwable throwable = retryWrapper.getThrowable();
                // Only network-type failures are retried, with a delay growing per attempt
                return ((((throwable instanceof ConnectException) || (throwable instanceof SocketTimeoutException)) || (throwable instanceof TimeoutException)) || (throwable instanceof HttpException)) && retryWrapper.getAttempt() < RetryWithDelay.this.maxRetries + 1 ? Observable.timer(RetryWithDelay.this.retryDelayMillis * retryWrapper.getAttempt(), TimeUnit.MILLISECONDS) : Observable.error(retryWrapper.getThrowable());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(retries, "observable\n            .\u2026.throwable)\n            }");
        return retries;
    }

    /**
     * Pairs an attempt number, starting at 1, with the error it belongs to; the throwable must not
     * be null.
     */
    public final class RetryWrapper {
        public final int attempt;
        public final Throwable throwable;

        public RetryWrapper(int attempt, Throwable throwable) {
            Intrinsics.checkParameterIsNotNull(throwable, "throwable");
            this.attempt = attempt;
            this.throwable = throwable;
        }

        public final int getAttempt() {
            return this.attempt;
        }

        public final Throwable getThrowable() {
            return this.throwable;
        }
    }
}
