/*
 * Call install before anything subscribes through SchedulerUtils.
 */
package anda.travel.passenger;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Runs the io and main-thread schedulers on the calling thread, so a test sees each
 * SchedulerUtils chain finish before its next line.
 */
public final class ImmediateSchedulers {

    public static void install() {
        // The hook replaces whatever Schedulers.io() would otherwise return.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // RxAndroidPlugins accepts a schedulers hook only once, so any earlier registration is
        // cleared first.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        // AndroidSchedulers caches its main-thread scheduler; reset makes it ask the new hook.
        AndroidSchedulers.reset();
    }
}
