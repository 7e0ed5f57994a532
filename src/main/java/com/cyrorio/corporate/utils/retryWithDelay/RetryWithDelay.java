package com.cyrorio.corporate.utils.retryWithDelay;

import android.util.Log;

import org.reactivestreams.Publisher;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * For retryWhen of a Single: resubscribes after each failure, waiting delayMillis, until
 * maxRetries retries were made; the next failure then reaches the subscriber.
 */
public class RetryWithDelay implements Function<Flowable<Throwable>, Publisher<?>> {

    private final int maxRetries;
    private final int delayMillis;
    private final String tag;
    private int retryCount;

    public RetryWithDelay(int maxRetries, int delayMillis, String tag) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.tag = tag;
    }

    @Override
    public Publisher<?> apply(Flowable<Throwable> errors) {
        return errors.flatMap(throwable -> {
            if (++retryCount <= maxRetries) {
                Log.e(tag, "retry " + retryCount + " after: " + throwable.getMessage());
                return Flowable.timer(delayMillis, TimeUnit.MILLISECONDS);
            }
            return Flowable.error(throwable);
        });
    }
}
