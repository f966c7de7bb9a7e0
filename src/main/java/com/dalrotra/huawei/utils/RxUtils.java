/*
 * Disposes any number of RxJava subscriptions, skipping nulls and ones already disposed. Also
 * builds timer and interval observables that deliver on the Android main thread. A null or empty
 * array or list does nothing.
 */
package com.dalrotra.huawei.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RxUtils {
    public static void cancelAll(Disposable... args){
        if (args != null && args.length > 0){
            for (Disposable d : args){
                if (d != null){
                    if (!d.isDisposed()){
                        d.dispose();
                    }
                }
            }
        }
    }

    public static void cancelAll(List<Disposable> disposableList){
        if (disposableList != null && disposableList.size() > 0){
            for (Disposable d : disposableList){
                if (d != null){
                    if (!d.isDisposed()){
                        d.dispose();
                    }
                }
            }
        }
    }

    /**
     * Emits 0L once after the delay, measured in the given unit. observeOn delivers the emission
     * on the main thread, so subscribers can touch views.
     */
    public static Observable<Long> timer(long delaySecond, TimeUnit unit){
        return Observable.timer(delaySecond, unit)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits 0, 1, 2 and so on once per period, the first after one period, until disposed. Pass
     * the subscription to cancelAll to stop it.
     */
    public static Observable<Long> interval(long delaySecond, TimeUnit unit){
        return Observable.interval(delaySecond, unit)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
