/*
 * One transformer, applied with compose(). The tests replace both of its schedulers through
 * ImmediateSchedulers.
 */
package anda.travel.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SchedulerUtils {

    /**
     * Subscribes on the io scheduler and delivers on Android's main thread.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
