package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for GalleryFinal (the photo picker library is not served by any registry). Picking and
 * shooting hand on to the system's own screens (the gallery picker and the camera app) through
 * the invisible PickerActivity, which receives their answer; the photos are copied into the app's
 * cache and their paths handed to the callback on the main thread. openCrop crops here: a
 * centred cut to a square or to the asked width and height.
 */
public class GalleryFinal {

    static final int MODE_SINGLE = 1;
    static final int MODE_MULTIPLE = 2;
    static final int MODE_CAMERA = 3;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static CoreConfig coreConfig;

    // The one request in flight; a new request replaces it, as the app waits for one at a time.
    private static int pendingRequestCode;
    private static FunctionConfig pendingConfig;
    private static OnHanlderResultCallback pendingCallback;

    public interface OnHanlderResultCallback {

        void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config,
                                         OnHanlderResultCallback callback) {
        open(MODE_SINGLE, requestCode, config, callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config,
                                       OnHanlderResultCallback callback) {
        open(MODE_MULTIPLE, requestCode, config, callback);
    }

    public static void openCamera(int requestCode, FunctionConfig config,
                                  OnHanlderResultCallback callback) {
        open(MODE_CAMERA, requestCode, config, callback);
    }

    public static void openCrop(int requestCode, FunctionConfig config, String photoPath,
                                OnHanlderResultCallback callback) {
        // Crops at once on a worker thread with no screen, where GalleryFinal opens its own edit
        // screen for the user to crop.
        if (coreConfig == null) {
            fail(callback, requestCode, "GalleryFinal 未初始化");
            return;
        }
        Context context = coreConfig.getContext();
        new Thread(() -> {
            try {
                String cropped = PhotoFiles.crop(context, photoPath, config);
                succeed(callback, requestCode, Collections.singletonList(cropped));
            } catch (IOException e) {
                fail(callback, requestCode, "图片裁剪失败");
            }
        }, "GalleryFinal-crop").start();
    }

    private static void open(int mode, int requestCode, FunctionConfig config,
                             OnHanlderResultCallback callback) {
        if (coreConfig == null) {
            fail(callback, requestCode, "GalleryFinal 未初始化");
            return;
        }
        synchronized (GalleryFinal.class) {
            pendingRequestCode = requestCode;
            pendingConfig = config;
            pendingCallback = callback;
        }
        Context context = coreConfig.getContext();
        Intent intent = new Intent(context, PickerActivity.class)
                .putExtra(PickerActivity.EXTRA_MODE, mode);
        // The context kept by CoreConfig is the application's, which needs a task to start in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * PickerActivity's answer: the picked photos (or the camera's thumbnail when it could be given
     * no file to write); copied off the main thread.
     */
    static void onPicked(Context context, List<Uri> photos, Bitmap thumbnail) {
        final int requestCode;
        final FunctionConfig config;
        final OnHanlderResultCallback callback;
        synchronized (GalleryFinal.class) {
            requestCode = pendingRequestCode;
            config = pendingConfig;
            callback = pendingCallback;
            pendingCallback = null;
        }
        if (callback == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        new Thread(() -> {
            try {
                List<String> paths = new ArrayList<>();
                if (thumbnail != null) {
                    paths.add(PhotoFiles.save(appContext, thumbnail));
                }
                int max = config.getMutiSelectMaxSize();
                for (Uri photo : photos) {
                    // Photos beyond the limit are dropped here in the order the picker returned
                    // them, where GalleryFinal's own selection screen stops the user from picking
                    // more.
                    if (max > 0 && paths.size() >= max) {
                        break;
                    }
                    paths.add(PhotoFiles.copy(appContext, photo));
                }
                if (paths.isEmpty()) {
                    fail(callback, requestCode, "没有选择图片");
                    return;
                }
                succeed(callback, requestCode, paths);
            } catch (IOException e) {
                fail(callback, requestCode, "图片读取失败");
            }
        }, "GalleryFinal-copy").start();
    }

    /** PickerActivity's answer when nothing was picked or no picker could be opened. */
    static void onFailed(String errorMsg) {
        final int requestCode;
        final OnHanlderResultCallback callback;
        synchronized (GalleryFinal.class) {
            requestCode = pendingRequestCode;
            callback = pendingCallback;
            pendingCallback = null;
        }
        if (callback != null) {
            fail(callback, requestCode, errorMsg);
        }
    }

    private static void succeed(OnHanlderResultCallback callback, int requestCode,
                                List<String> paths) {
        List<PhotoInfo> photos = new ArrayList<>();
        for (String path : paths) {
            photos.add(new PhotoInfo(path));
        }
        MAIN.post(() -> callback.onHanlderSuccess(requestCode, photos));
    }

    private static void fail(OnHanlderResultCallback callback, int requestCode, String errorMsg) {
        MAIN.post(() -> callback.onHanlderFailure(requestCode, errorMsg));
    }
}
