/*
 * A title bar. It inflates its own layout, and its left button finds the hosting Activity to send
 * a back press. The title and the right image are set through thin setters, and the right click is
 * routed to a single listener.
 */
package anda.travel.passenger.widget;

import anda.travel.passenger.R;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The screens' title bar: a back button that closes the screen, the title, and an optional image
 * button on the right.
 */
public class HeadView extends RelativeLayout {

    public interface OnRightClickListener {
        void onRightClick();
    }

    private final TextView mTitle;
    private final ImageView mRight;

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the inflated children part of this RelativeLayout, which is
        // why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_head, this, true);
        mTitle = findViewById(R.id.tv_head_title);
        mRight = findViewById(R.id.iv_head_right);
        findViewById(R.id.iv_head_left).setOnClickListener(v -> closeScreen());
    }

    private void closeScreen() {
        Context context = getContext();
        // Unwraps wrappers such as theme wrappers until an Activity is found. If none is found,
        // the back button does nothing.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).onBackPressed();
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * The right image button, laid out in this RelativeLayout.
     */
    public ImageView getRightImageView() {
        return mRight;
    }

    public void setRightImageVisibility(boolean visible) {
        mRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightImage(@DrawableRes int resId) {
        mRight.setImageResource(resId);
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        // Passing null removes the click listener from the image.
        mRight.setOnClickListener(listener == null ? null : v -> listener.onRightClick());
    }
}
