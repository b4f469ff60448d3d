package cn.finalteam.galleryfinal.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for GalleryFinal's image view (GalleryFinal is not served by any registry): a plain
 * ImageView.
 */
public class GFImageView extends ImageView {

    /**
     * This stub has only the Context constructor, so it cannot be inflated from layout XML, which
     * needs a (Context, AttributeSet) one; GalleryFinal's view has both.
     */
    public GFImageView(Context context) {
        super(context);
    }
}
