/*
 * A ButtonDialog showing a title and a content text, with optional texts for the two buttons. The
 * five-argument constructor builds through the three-argument one and then replaces the button
 * labels.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.view.dialog.ButtonDialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * A question with a cancel and a confirm button. Without a title only the content shows.
 */
public class ConfirmDialog extends ButtonDialog {

    /**
     * With the buttons' default texts (取消 / 确定).
     */
    public ConfirmDialog(Context context, String title, String content) {
        super(context, R.layout.dialog_confirm);
        TextView titleView = (TextView) findView(R.id.dialog_title);
        titleView.setText(title);
        // A null or empty title removes the view from the layout, so the content moves up instead
        // of leaving a blank row.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findView(R.id.dialog_content)).setText(content);
    }

    public ConfirmDialog(Context context, String title, String content, String cancelText, String confirmText) {
        // The three-argument constructor must run first, because it inflates the layout the button
        // setters work on.
        this(context, title, content);
        setCancelText(cancelText);
        setConfirmText(confirmText);
    }
}
