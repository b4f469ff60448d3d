/*
 * Wraps GalleryFinal to pick one or several images from the gallery, take a photo, and crop the
 * result. initConfig must run first: it sets the title-bar theme, a default function config and
 * the Glide loader, calls GalleryFinal.init, and marks the class as initialized. Each public
 * method builds its own FunctionConfig and opens one GalleryFinal screen. The crop variants wrap
 * the caller's callback, so a successful pick or photo goes on to cropImage or cropImageWithSize
 * and the caller receives only the cropped result. Failures are passed straight to the caller.
 */
package anda.travel.passenger.util;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;

import java.util.List;

public class ImageSelectorUtil {
    /**
     * Request codes are passed to GalleryFinal and handed back to the callback: 101 for gallery
     * picks, 102 for the camera, and 103 for crops. A caller can use them to tell which step a
     * result came from.
     */
    private static final int REQUEST_CODE_SELECT = 101;
    private static final int REQUEST_CODE_TAKE_PHOTO = 102;
    private static final int REQUEST_CODE_CROP = 103;

    /**
     * Static and never reset; only initConfig sets it.
     */
    private static boolean initialized = false;

    /**
     * 初始化配置, 必须在使用前首先调用这个方法
     */
    public static void initConfig(Context context, @ColorRes int titleBarBgColor,
            @ColorRes int titleBarTextColor, @DrawableRes int backIcon) {
        // getColor turns the given color resource IDs into color values, while backIcon is passed
        // on as a drawable resource ID.
        ThemeConfig theme = new ThemeConfig.Builder().setTitleBarBgColor(context.getResources().getColor(titleBarBgColor))
                .setTitleBarTextColor(context.getResources().getColor(titleBarTextColor))
                .setIconBack(backIcon)
                .build();

        FunctionConfig config = new FunctionConfig.Builder().setEnableCamera(false)
                .setEnableEdit(false)
                .setEnableCrop(true)
                .setEnableRotate(false)
                .setCropSquare(false)
                .setEnablePreview(false)
                .build();

        GlideImageLoader imageLoader = new GlideImageLoader();

        cn.finalteam.galleryfinal.CoreConfig coreConfig = new cn.finalteam.galleryfinal.CoreConfig.Builder(context.getApplicationContext(), imageLoader, theme)
                .setFunctionConfig(config)
                .build();

        GalleryFinal.init(coreConfig);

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
    public static void pickImage(boolean needCrop, final GalleryFinal.OnHanlderResultCallback resultCallback) {
        // This throws an Error rather than an exception, so ordinary catch (Exception) blocks do
        // not intercept a missing initConfig call.
        if (!initialized) {
            throw new Error("必须先初始化, ImageSelectorUtil.initConfig();");
        }

        // Without cropping, the caller's callback is used directly and receives the pick result
        // with request code 101.
        GalleryFinal.OnHanlderResultCallback callback = resultCallback;

        if (needCrop) {
            callback = new GalleryFinal.OnHanlderResultCallback() {
                @Override
                public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                    // Only the first selected photo is cropped. The caller's callback is handed
                    // on, so it receives the crop result with request code 103.
                    cropImage(resultList.get(0).getPhotoPath(), resultCallback);
                }

                @Override
                public void onHanlderFailure(int requestCode, String errorMsg) {
                    resultCallback.onHanlderFailure(requestCode, errorMsg);
                }
            };
        }

        FunctionConfig config = new FunctionConfig.Builder().setEnableCamera(false)
                .setEnableEdit(false)
                .setEnableRotate(false)
                .setEnablePreview(false)
                .build();

        GalleryFinal.openGallerySingle(REQUEST_CODE_SELECT, config, callback);
    }

    /**
     * 从相册选图片, 并裁剪成指定大小
     *
     * @param width     图片宽度
     * @param height    图片高度
     */
    public static void pickImageCropped(int width, int height, final GalleryFinal.OnHanlderResultCallback resultCallback) {
        if (!initialized) {
            throw new Error("必须先初始化, ImageSelectorUtil.initConfig();");
        }

        // This method always crops, and width and height are passed unchanged to
        // cropImageWithSize.
        GalleryFinal.OnHanlderResultCallback callback = new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                cropImageWithSize(resultList.get(0).getPhotoPath(), resultCallback, width, height);
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                resultCallback.onHanlderFailure(requestCode, errorMsg);
            }
        };

        FunctionConfig config = new FunctionConfig.Builder().setEnableCamera(false)
                .setEnableEdit(false)
                .setEnableRotate(false)
                .setEnablePreview(false)
                .build();

        GalleryFinal.openGallerySingle(REQUEST_CODE_SELECT, config, callback);
    }

    /**
     * 从相册获取多张图片
     */
    public static void pickImageWithLimit(int limit, final GalleryFinal.OnHanlderResultCallback resultCallback) {
        if (!initialized) {
            throw new Error("必须先初始化, ImageSelectorUtil.initConfig();");
        }

        // Multi-select allows at most limit images. The results go straight to the caller without
        // any cropping.
        FunctionConfig config = new FunctionConfig.Builder().setEnableCamera(false)
                .setEnableEdit(false)
                .setEnableRotate(false)
                .setEnablePreview(false)
                .setMutiSelectMaxSize(limit)
                .build();

        GalleryFinal.openGalleryMuti(REQUEST_CODE_SELECT, config, resultCallback);
    }

    /**
     * 拍照
     *
     * @param needCrop  是否需要裁剪
     */
    public static void takePhoto(boolean needCrop, final GalleryFinal.OnHanlderResultCallback resultCallback) {
        GalleryFinal.OnHanlderResultCallback callback = resultCallback;

        if (needCrop) {
            callback = new GalleryFinal.OnHanlderResultCallback() {
                @Override
                public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                    cropImage(resultList.get(0).getPhotoPath(), resultCallback);
                }

                @Override
                public void onHanlderFailure(int requestCode, String errorMsg) {
                    resultCallback.onHanlderFailure(requestCode, errorMsg);
                }
            };
        }

        // Only the camera paths set setEnableCamera(true); the pickers use setEnableCamera(false).
        FunctionConfig config = new FunctionConfig.Builder().setEnableCamera(true)
                .setEnableEdit(false)
                .setEnableRotate(false)
                .setEnablePreview(false)
                .build();

        // The photo result arrives with request code 102. With needCrop, it goes through cropImage
        // first and arrives with 103.
        GalleryFinal.openCamera(REQUEST_CODE_TAKE_PHOTO, config, callback);
    }

    /**
     * 拍照, 并裁剪成指定大小
     *
     * @param width     目标图片宽度
     * @param height    目标图片高度
     */
    public static void takePhotoCropped(int width, int height, final GalleryFinal.OnHanlderResultCallback resultCallback) {
        GalleryFinal.OnHanlderResultCallback callback = new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                cropImageWithSize(resultList.get(0).getPhotoPath(), resultCallback, width, height);
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                resultCallback.onHanlderFailure(requestCode, errorMsg);
            }
        };

        FunctionConfig config = new FunctionConfig.Builder().setEnableCamera(true)
                .setEnableEdit(false)
                .setEnableRotate(false)
                .setEnablePreview(false)
                .build();

        GalleryFinal.openCamera(REQUEST_CODE_TAKE_PHOTO, config, callback);
    }

    /**
     * Crops imagePath and hands resultCallback to the request made with REQUEST_CODE_CROP.
     */
    public static void cropImage(String imagePath, GalleryFinal.OnHanlderResultCallback resultCallback) {
        // This config forces a crop with a square frame. cropImageWithSize instead sets an
        // explicit width and height and leaves out the square flag.
        FunctionConfig config = new FunctionConfig.Builder().setEnableEdit(false)
                .setEnableRotate(false)
                .setEnablePreview(false)
                .setForceCrop(true)
                .setEnableCrop(true)
                .setCropSquare(true)
                .build();

        GalleryFinal.openCrop(REQUEST_CODE_CROP, config, imagePath, resultCallback);
    }

    public static void cropImageWithSize(String imagePath, GalleryFinal.OnHanlderResultCallback resultCallback, int width, int height) {
        FunctionConfig config = new FunctionConfig.Builder().setEnableEdit(false)
                .setEnableRotate(false)
                .setEnablePreview(false)
                .setForceCrop(true)
                .setCropWidth(width)
                .setCropHeight(height)
                .setEnableCrop(true)
                .build();

        GalleryFinal.openCrop(REQUEST_CODE_CROP, config, imagePath, resultCallback);
    }
}
