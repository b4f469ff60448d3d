/*
 * A one-button dialog: an optional title, a content text, and a caller-chosen confirm label. An
 * empty title hides the title row.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;
import anda.travel.view.dialog.ButtonDialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * A message with a single button, which the passenger has to press (a forced upgrade, a notice).
 * Without a title only the content shows.
 */
public class MandatoryUpgradeDialog extends ButtonDialog {

    public MandatoryUpgradeDialog(Context context, String title, String content, String confirmText) {
        super(context, R.layout.dialog_mandatory_upgrade);
        TextView titleView = (TextView) findView(R.id.dialog_title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findView(R.id.dialog_content)).setText(content);
        // Only the confirm label is set here. What the button does is left to the caller's confirm
        // listener.
        setConfirmText(confirmText);
    }
}
