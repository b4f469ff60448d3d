package anda.travel.passenger.util;

import anda.travel.passenger.R;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

public class GlideImageLoader implements cn.finalteam.galleryfinal.ImageLoader {
	@Override
	public void displayImage(Activity activity, String imagePath, final GFImageView contentView, Drawable defaultDrawable, int width, int height) {
		Glide.with(activity)
				.load("file://" + imagePath)
				.placeholder(defaultDrawable)
				.error(defaultDrawable)
				.override(width, height)
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.skipMemoryCache(true)
				.into(new com.bumptech.glide.request.target.ImageViewTarget<GlideDrawable>(contentView) {
					@Override
					protected void setResource(GlideDrawable resource) {
						contentView.setImageDrawable(resource);
					}

					@Override
					public void setRequest(Request request) {
						// The Glide request is stored under a keyed tag, which leaves the view's
						// plain tag free; getRequest reads it back from the same key.
						contentView.setTag(R.id.adapter_item_tag_key, request);
					}

					@Override
					public Request getRequest() {
						return (Request) contentView.getTag(R.id.adapter_item_tag_key);
					}
				});
	}

	@Override
	public void clearMemoryCache() {

	}
}
