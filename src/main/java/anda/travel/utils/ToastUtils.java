/*
 * A single eagerly created instance holds a Handler on the main looper. show posts every toast to
 * that Handler, so callers on worker threads never touch the UI themselves.
 */
package anda.travel.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import anda.travel.base.BaseApplication;

/**
 * Shows short toasts with the application's context; callable from any thread, it posts to the
 * main thread.
 */
public class ToastUtils {

    private static final ToastUtils INSTANCE = new ToastUtils();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    public void show(String text) {
        // Uses BaseApplication's context, not a screen's, so the toast does not depend on the
        // screen that asked for it.
        handler.post(() -> Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show());
    }

    /**
     * Shows text unless it is null or empty.
     */
    public void showIfNotEmpty(String text) {
        if (!TextUtils.isEmpty(text)) {
            show(text);
        }
    }
}
