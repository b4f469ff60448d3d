/*
 * Wraps a platform Dialog around one inflated layout. Subclasses reach its views through findView
 * and the dialog itself through the protected field.
 */
package anda.travel.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A dialog showing one layout, without a title bar.
 */
public class BaseDialog {

    protected final Dialog dialog;
    private final View contentView;

    public BaseDialog(Context context, @LayoutRes int layoutRes) {
        dialog = new Dialog(context);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the layout_ attributes on the root view are not applied.
        contentView = LayoutInflater.from(context).inflate(layoutRes, null);
        dialog.setContentView(contentView);
    }

    public View findView(int id) {
        // Returns null if the layout has no view with that id.
        return contentView.findViewById(id);
    }

    /**
     * Whether a touch outside the dialog closes it.
     */
    public BaseDialog setOutsideDismiss(boolean dismiss) {
        dialog.setCanceledOnTouchOutside(dismiss);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void close() {
        // close and dismiss do the same thing.
        dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
