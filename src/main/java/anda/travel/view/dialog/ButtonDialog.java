/*
 * Adds two buttons, found by fixed ids, to BaseDialog. Each button gets one click listener: it
 * calls the caller's ButtonListener with this dialog, or dismisses the dialog when no listener is
 * set. The constructor installs the null listener on both buttons, so they close the dialog until
 * real listeners replace it. Setters return this for chaining.
 */
package anda.travel.view.dialog;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import anda.travel.passenger.R;

/**
 * A dialog with a cancel and a confirm button (ids dialog_cancel and dialog_confirm in its
 * layout). A button without a listener closes the dialog.
 */
public class ButtonDialog extends BaseDialog {

    /**
     * Receives the dialog, so the handler itself decides whether to dismiss it.
     */
    public interface ButtonListener {
        void onClick(ButtonDialog dialog);
    }

    public ButtonDialog(Context context, @LayoutRes int layoutRes) {
        super(context, layoutRes);
        setCancelListener(null);
        setConfirmListener(null);
    }

    public ButtonDialog setCancelText(String text) {
        return setText(R.id.dialog_cancel, text);
    }

    public ButtonDialog setConfirmText(String text) {
        return setText(R.id.dialog_confirm, text);
    }

    public ButtonDialog setCancelListener(ButtonListener listener) {
        return setListener(R.id.dialog_cancel, listener);
    }

    public ButtonDialog setConfirmListener(ButtonListener listener) {
        return setListener(R.id.dialog_confirm, listener);
    }

    public ButtonDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ButtonDialog setCancelOutside(boolean cancel) {
        setOutsideDismiss(cancel);
        return this;
    }

    private ButtonDialog setText(int id, String text) {
        ((TextView) findView(id)).setText(text);
        return this;
    }

    private ButtonDialog setListener(int id, ButtonListener listener) {
        View button = findView(id);
        // A layout may lack one of the buttons; the call then does nothing.
        if (button != null) {
            // Each call replaces the view's previous listener, so the last setter wins.
            button.setOnClickListener(v -> {
                if (listener == null) {
                    dismiss();
                } else {
                    // The dialog stays open unless the listener dismisses it.
                    listener.onClick(this);
                }
            });
        }
        return this;
    }
}
