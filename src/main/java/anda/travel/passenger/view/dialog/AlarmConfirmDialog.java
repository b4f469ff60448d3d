/*
 * A ConfirmDialog whose confirm button closes it and hands the alarm number to the listener.
 */
package anda.travel.passenger.view.dialog;

import anda.travel.passenger.R;

import android.content.Context;

/**
 * Asks the passenger to confirm the one-button alarm before it is raised.
 */
public class AlarmConfirmDialog extends ConfirmDialog {

    public interface OnAlarmConfirmListener {
        /**
         * @param alarmPhone the police number the alarm goes to
         */
        void onConfirm(String alarmPhone);
    }

    public AlarmConfirmDialog(Context context, OnAlarmConfirmListener listener) {
        super(context, context.getString(R.string.alarm_confirm_title),
                context.getString(R.string.alarm_confirm_content, context.getString(R.string.alarm_phone)),
                context.getString(R.string.dialog_btn_cancel), context.getString(R.string.alarm_confirm_button));
        setConfirmListener(dialog -> {
            dialog.dismiss();
            // Reads the same string resource that fills the content text, so the number shown and
            // the number passed on always agree.
            listener.onConfirm(context.getString(R.string.alarm_phone));
        });
    }
}
