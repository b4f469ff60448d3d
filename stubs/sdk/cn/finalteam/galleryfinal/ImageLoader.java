package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

/**
 * Stand-in for GalleryFinal's image loader hook (GalleryFinal is not served by any registry),
 * which the app implements with Glide.
 */
public interface ImageLoader {

    void displayImage(Activity activity, String path, GFImageView imageView,
                      Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}
