package anda.travel.passenger.util;

import anda.travel.passenger.R;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.g.c;
import com.bumptech.glide.l;
import com.bumptech.glide.load.b.c_2;
import com.bumptech.glide.load.resource.b.b_2;

public class GlideImageLoader implements cn.finalteam.galleryfinal.f {
	@Override
	public void a(Activity activity, String imagePath, final GFImageView contentView, Drawable defaultDrawable, int width, int height) {
		l.a(activity)
				.a("file://" + imagePath)
				.a(defaultDrawable)
				.c(defaultDrawable)
				.e(width, height)
				.a(c_2.NONE)
				.a(true)
				.b(new com.bumptech.glide.g.b.f<b_2>(contentView) {
					@Override
					protected void a(b_2 resource) {
						contentView.setImageDrawable(resource);
					}

					@Override
					public void a(c request) {
						// The object given here is kept as a view tag under adapter_item_tag_key,
						// and the getter below reads the same key, so both must stay in step.
						contentView.setTag(R.id.adapter_item_tag_key, request);
					}

					@Override
					public c a() {
						return (c) contentView.getTag(R.id.adapter_item_tag_key);
					}
				});
	}

	@Override
	public void a() {

	}
}
