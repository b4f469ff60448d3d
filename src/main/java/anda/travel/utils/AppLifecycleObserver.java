/*
 * Tracks whether any of the app's activities is visible by counting activity starts against stops,
 * and reports each change to a single listener. The first call to get registers one shared
 * instance with the Application; later calls return that instance and ignore their argument. Only
 * the start and stop callbacks change the counter. Android delivers those callbacks on the main
 * thread.
 */
package anda.travel.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started activities: the first start tells the listener that the app came to the
 * foreground, the last stop that it went to the background.
 */
public class AppLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }

    /**
     * Created lazily by get and never cleared, so registration happens at most once per process.
     */
    private static AppLifecycleObserver instance;

    /**
     * Activities started but not yet stopped.
     */
    private int started;
    private ForegroundListener listener;

    public static synchronized AppLifecycleObserver get(Application application) {
        if (instance == null) {
            instance = new AppLifecycleObserver();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * Must be set before any activity starts, because both callbacks call it unconditionally.
     */
    public void setListener(ForegroundListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment means the check sees the old count, so only the step from 0 to 1 fires
        // onForeground. When one activity replaces another, the new one starts before the old one
        // stops, so the count stays above zero.
        if (started++ == 0) {
            listener.onForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement means the check sees the new count, so this fires only when the last
        // started activity stops.
        if (--started == 0) {
            listener.onBackground();
        }
    }

    /**
     * The remaining callbacks take no part in the count.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
