/*
 * Wraps RxJava 2 threading: a transformer for work that runs on the io pool and reports on the
 * main thread, a one-value Observable, and a runner that performs save actions in order on one
 * background thread.
 */
package com.lib.app.core.util;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava helpers for threading.
 */
public class RxUtils {

    private RxUtils() {
    }

    /**
     * Subscribes upstream on the io pool and delivers results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        // Apply with compose(); subscribeOn sets where the upstream runs, and observeOn sets where
        // subscribers receive items.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits data once and completes.
     */
    public static <T> Observable<T> createData(T data) {
        return Observable.create(emitter -> {
            try {
                emitter.onNext(data);
                emitter.onComplete();
            } catch (Exception e) {
                // An exception thrown while emitting reaches the subscriber as onError instead of
                // escaping the subscribe call.
                emitter.onError(e);
            }
        });
    }

    /**
     * Runs a save off the main thread, one at a time in the order asked (a save may replace the
     * rows an earlier one wrote); a failure is only printed.
     */
    public static Disposable saveData(Action action) {
        // The error consumer keeps RxJava from reporting the failure as unhandled; the returned
        // Disposable can cancel a save that has not started yet.
        return Completable.fromAction(action)
                .subscribeOn(Schedulers.single())
                .subscribe(() -> {
                }, Throwable::printStackTrace);
    }
}
