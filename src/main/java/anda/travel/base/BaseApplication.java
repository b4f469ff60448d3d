/*
 * Stores itself in a static field in onCreate, so getContext returns the application anywhere;
 * before onCreate runs it returns null.
 */
package anda.travel.base;

import android.app.Application;
import android.content.Context;

/**
 * The Application base class: keeps the running application so that helpers without a Context
 * of their own (ToastUtils) can reach it.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
