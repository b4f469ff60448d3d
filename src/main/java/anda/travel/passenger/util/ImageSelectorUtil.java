package anda.travel.passenger.util;

import android.content.Context;
import android.support.annotation.m;
import android.support.annotation.p;

import cn.finalteam.galleryfinal.b.b_2;
import cn.finalteam.galleryfinal.c_2;
import cn.finalteam.galleryfinal.d_2;
import cn.finalteam.galleryfinal.i;

import java.util.List;

/**
 * All pickers share one static configuration set by initConfig. pickImage, pickImageCropped and
 * pickImageWithLimit throw an Error if it has not run; takePhoto, takePhotoCropped and the crop
 * methods do not check.
 */
public class ImageSelectorUtil {
    private static final int REQUEST_CODE_SELECT = 101;
    private static final int REQUEST_CODE_TAKE_PHOTO = 102;
    private static final int REQUEST_CODE_CROP = 103;

    /**
     * Set only by initConfig and never reset.
     */
    private static boolean initialized = false;

    /**
     * 初始化配置, 必须在使用前首先调用这个方法
     */
    public static void initConfig(Context context, @m int bg_color,
            @m int fg_color, @p int min_edge) {
        i theme = new i.a_2().b(context.getResources().getColor(bg_color))
                .a(context.getResources().getColor(fg_color))
                .i(min_edge)
                .a();

        c_2 config = new c_2.a_2().e(false)
                .b(false)
                .c(true)
                .d(false)
                .f(false)
                .k(false)
                .a();

        GlideImageLoader imageLoader = new GlideImageLoader();

        // Built on the application context rather than the context passed in.
        cn.finalteam.galleryfinal.b_2 coreConfig = new cn.finalteam.galleryfinal.b_2.a_2(context.getApplicationContext(), imageLoader, theme)
                .a(config)
                .a();

        d_2.a(coreConfig);

        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * 从相册选图片
     *
     * @param needCrop 是否需要裁剪
     */
    public static void pickImage(boolean needCrop, final d_2.a_2 mCallback) {
        if (!initialized) {
            throw new Error("必须先初始化, ImageSelectorUtil.initConfig();");
        }

        d_2.a_2 callback = mCallback;

        // With cropping, the caller's callback is wrapped: a successful pick starts the crop step,
        // and errors are passed straight through.
        if (needCrop) {
            callback = new d_2.a_2() {
                @Override
                public void a(int requestCode, List<b_2> resultList) {
                    // Only the first selected image is cropped; an empty result list would throw
                    // at get(0).
                    cropImage(resultList.get(0).c(), mCallback);
                }

                @Override
                public void a(int requestCode, String errorMsg) {
                    mCallback.a(requestCode, errorMsg);
                }
            };
        }

        c_2 config = new c_2.a_2().e(false)
                .b(false)
                .d(false)
                .k(false)
                .a();

        // The select step always uses REQUEST_CODE_SELECT; when cropping follows, cropImage issues
        // its own request with REQUEST_CODE_CROP.
        d_2.a(REQUEST_CODE_SELECT, config, callback);
    }

    /**
     * 从相册选图片, 并裁剪成指定大小
     *
     * @param width     图片宽度
     * @param height    图片高度
     */
    public static void pickImageCropped(int width, int height, final d_2.a_2 mCallback) {
        if (!initialized) {
            throw new Error("必须先初始化, ImageSelectorUtil.initConfig();");
        }

        d_2.a_2 callback = new d_2.a_2() {
            @Override
            public void a(int requestCode, List<b_2> resultList) {
                // width and height are captured from the enclosing call and passed on to the crop
                // step.
                cropImageWithSize(resultList.get(0).c(), mCallback, width, height);
            }

            @Override
            public void a(int requestCode, String errorMsg) {
                mCallback.a(requestCode, errorMsg);
            }
        };

        c_2 config = new c_2.a_2().e(false)
                .b(false)
                .d(false)
                .k(false)
                .a();

        d_2.a(REQUEST_CODE_SELECT, config, callback);
    }

    /**
     * 从相册获取多张图片
     */
    public static void pickImageWithLimit(int limit, final d_2.a_2 mCallback) {
        if (!initialized) {
            throw new Error("必须先初始化, ImageSelectorUtil.initConfig();");
        }

        c_2 config = new c_2.a_2().e(false)
                .b(false)
                .d(false)
                .k(false)
                .a(limit)
                .a();

        d_2.b(REQUEST_CODE_SELECT, config, mCallback);
    }

    /**
     * 拍照
     *
     * @param needCrop  是否需要裁剪
     */
    public static void takePhoto(boolean needCrop, final d_2.a_2 mCallback) {
        d_2.a_2 callback = mCallback;

        if (needCrop) {
            callback = new d_2.a_2() {
                @Override
                public void a(int requestCode, List<b_2> resultList) {
                    cropImage(resultList.get(0).c(), mCallback);
                }

                @Override
                public void a(int requestCode, String errorMsg) {
                    mCallback.a(requestCode, errorMsg);
                }
            };
        }

        // Only the camera paths set e(true); the pickers use e(false).
        c_2 config = new c_2.a_2().e(true)
                .b(false)
                .d(false)
                .k(false)
                .a();

        d_2.c(REQUEST_CODE_TAKE_PHOTO, config, callback);
    }

    /**
     * 拍照, 并裁剪成指定大小
     *
     * @param width     目标图片宽度
     * @param height    目标图片高度
     */
    public static void takePhotoCropped(int width, int height, final d_2.a_2 mCallback) {
        d_2.a_2 callback = new d_2.a_2() {
            @Override
            public void a(int requestCode, List<b_2> resultList) {
                cropImageWithSize(resultList.get(0).c(), mCallback, width, height);
            }

            @Override
            public void a(int requestCode, String errorMsg) {
                mCallback.a(requestCode, errorMsg);
            }
        };

        c_2 config = new c_2.a_2().e(true)
                .b(false)
                .d(false)
                .k(false)
                .a();

        d_2.c(REQUEST_CODE_TAKE_PHOTO, config, callback);
    }

    /**
     * Crops imagePath and hands mCallback to the request made with REQUEST_CODE_CROP.
     */
    public static void cropImage(String imagePath, d_2.a_2 mCallback) {
        c_2 config = new c_2.a_2().b(false)
                .d(false)
                .k(false)
                .i(true)
                .c(true)
                .f(true)
                .a();

        d_2.a(REQUEST_CODE_CROP, config, imagePath, mCallback);
    }

    /**
     * Same as cropImage, but passes the target width and height to the builder.
     */
    public static void cropImageWithSize(String imagePath, d_2.a_2 mCallback, int width, int height) {
        c_2 config = new c_2.a_2().b(false)
                .d(false)
                .k(false)
                .i(true)
                .b(width)
                .c(height)
                .c(true)
                .a();

        d_2.a(REQUEST_CODE_CROP, config, imagePath, mCallback);
    }
}
