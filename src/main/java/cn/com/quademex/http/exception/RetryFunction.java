/*
 * retryWhen handler that resubscribes after a failure, waiting one second each time, for up to
 * three retries, and passes an ApiException through at once.
 */
package cn.com.quademex.http.exception;

import cn.com.quademex.http.ApiException;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * 网络错误时重试：最多 3 次，每次间隔 1 秒；服务器返回的业务错误不重试
 */
public class RetryFunction implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private static final int MAX_RETRIES = 3;
    private int retryCount;

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.flatMap(new Func1<Throwable, Observable<?>>() {
            @Override
            public Observable<?> call(Throwable throwable) {
                // The counter lives on the instance and is never reset, so the limit covers every
                // error this instance sees: the fourth non-API error ends the stream.
                if (throwable instanceof ApiException || ++retryCount > MAX_RETRIES) {
                    return Observable.error(throwable);
                }
                // When the timer emits, the source is resubscribed once after the one-second
                // delay.
                return Observable.timer(1, TimeUnit.SECONDS);
            }
        });
    }
}
