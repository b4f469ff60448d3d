/*
 * Drives the waiting-for-driver panel of the intercity order detail screen. bindOrder stores the
 * order and picks the tip text from its substatus. Clicks either recentre the map through the
 * presenter or open the cancel screen. A recall dialog works with a presenter countdown:
 * showRecallDialog starts it, and updateRecallCountdown receives the elapsed seconds. The
 * countdown is stopped on confirm, on cancel, at five seconds, or on a tick arriving with no
 * dialog. bindOrder must run before cancelOrder or showAcceptDialog, because both read the stored
 * order.
 */
package anda.travel.passenger.module.intercity.orderdetail.special;

import anda.travel.passenger.R;
import anda.travel.passenger.module.cancelorder.CancelActivity;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.MandatoryUpgradeDialog;
import anda.travel.utils.DateUtils;
import anda.travel.view.dialog.ButtonDialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Date;
import java.util.Locale;

public class InterCityWaitDriverHolder {

    private View rootView;
    private InterCityDetailFragment fragment;
    private SpecialDetailPresenter presenter;
    private OrderVO order;
    @BindView(R.id.tv_order_tips)
    TextView tvOrderTips;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancel;

    /**
     * Created at most once per holder, so later binds with the same substatus only update the tip
     * text and do not pop the dialog again.
     */
    private MandatoryUpgradeDialog tipDialog;
    private ButtonDialog recallDialog;

    public InterCityWaitDriverHolder(View view, SpecialDetailPresenter presenter, InterCityDetailFragment fragment) {
        rootView = view;
        this.fragment = fragment;
        this.presenter = presenter;
        ButterKnife.bind(this, view);
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Hiding the panel also closes a tip dialog that is still on screen. Showing the panel
        // leaves dialogs as they are.
        if (!visible && tipDialog != null && tipDialog.isShowing()) {
            tipDialog.close();
        }
    }

    public void bindOrder(OrderVO order) {
        // Any exception raised while building the tip is printed, and the tip text keeps its
        // previous value.
        try {
            this.order = order;
            // 等待匹配司机
            if (order.getSubStatus() == 10100) {
                // The full "yyyy-MM-dd HH:mm" value is 16 characters. For a time falling today,
                // substring keeps only the last five, so a value ending in 14:30 shows as 14:30;
                // other days show the full date and time.
                String lockTime = DateUtils.format(new Date(order.getLockTimestamp()), "yyyy-MM-dd HH:mm");
                if (DateUtils.isToday(lockTime)) {
                    lockTime = lockTime.substring(lockTime.length() - 5, lockTime.length());
                }
                tvOrderTips.setText(String.format(fragment.getString(R.string.intercity_wait_match_driver_tip),
                        lockTime));
                // The same formatted text is rebuilt so the one-time dialog shows what the tip
                // line shows.
                String tip = String.format(fragment.getString(R.string.intercity_wait_match_driver_tip),
                        lockTime);
                if (tipDialog == null) {
                    tipDialog = new MandatoryUpgradeDialog(fragment.getContext(), null,
                            tip, fragment.getString(R.string.confirm));
                    tipDialog.setConfirmListener(ButtonDialog::close);
                    tipDialog.show();
                }
            // 已匹配到司机
            } else if (order.getSubStatus() == 20100) {
                String date = DateUtils.format(new Date(order.getEarlyStart()), "yyyy-MM-dd HH:mm");
                // Uses the same today check and five-character trim as above, applied to the
                // earliest start time.
                date = DateUtils.isToday(date) ? date.substring(date.length() - 5, date.length()) : date;
                tvOrderTips.setText(String.format(
                        fragment.getString(R.string.intercity_get_driver_tips_new),
                        date));
            } else {
                // Any other substatus shows the earliest start formatted by DateUtils.formatDay,
                // with no today trimming.
                tvOrderTips.setText(String.format(fragment.getString(R.string.intercity_wait_driver_tips),
                        DateUtils.formatDay(order.getEarlyStart())));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick({R.id.img_location, R.id.tv_cancel_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_location:
                presenter.moveToCurrentLocation();
                break;
            case R.id.tv_cancel_order:
                cancelOrder();
                break;
        }
    }

    private void cancelOrder() {
        // Passes a fixed business identifier plus the bound order's uuid and substatus, so
        // bindOrder must have run first.
        CancelActivity.start(fragment.getContext(),
                "ENTBUSINESS100000000000000000007",
                order.getUuid(), order.getSubStatus());
    }

    public void showAcceptDialog() {
        String date = DateUtils.format(order.getEarlyStart(), "HH:mm");
        // Falls back to the origin title only when the origin address is null; an empty address is
        // still used as is.
        String address = order.getOriginAddress() != null ? order.getOriginAddress() : order.getOriginTitle();
        String message = String.format(fragment.getString(R.string.intercity_driver_accept_dialog_content),
                date, address);
        new MandatoryUpgradeDialog(fragment.getContext(), null, message, fragment.getString(R.string.confirm))
                .setConfirmListener(ButtonDialog::close).show();
    }

    public void showRecallDialog(String date) {
        // Dismisses a previous recall dialog so only one stays referenced. The confirm label
        // starts at 5, matching the countdown limit in updateRecallCountdown.
        if (recallDialog != null) {
            recallDialog.dismiss();
        }
        recallDialog = new ConfirmDialog(fragment.getContext(), null,
                date, fragment.getContext().getString(R.string.cancel),
                String.format(Locale.CHINA,
                        fragment.getContext().getString(R.string.intercity_recall), 5))
                .setConfirmListener(this::onRecallConfirmClick)
                .setCancelListener(this::onRecallDismissClick);
        recallDialog.show();
        // The presenter countdown starts only after the dialog is shown, so early ticks find a
        // non-null recallDialog.
        presenter.startRecall();
    }

    private void onRecallConfirmClick(ButtonDialog dialog) {
        // The countdown is stopped before recalling so that a late tick cannot also reach the
        // expiry branch and recall a second time.
        presenter.stopRecallCountdown();
        presenter.recallOrder();
        dialog.close();
    }

    private void onRecallDismissClick(ButtonDialog dialog) {
        presenter.stopRecallCountdown();
        // The cancel button rebooks the order instead of recalling it, after stopping the same
        // countdown.
        presenter.rebookOrder();
        dialog.close();
    }

    /**
     * second is the elapsed count, and the label shows 5 - second: a tick of 3 shows 2. At 5 or
     * more, the dialog closes, the countdown stops and the order is recalled without a user tap.
     */
    public void updateRecallCountdown(Long second) {
        if (recallDialog != null) {
            // 倒计时5秒结束后撤销订单
            if (5L - second <= 0L) {
                // 关闭提示对话框
                recallDialog.close();
                // 取消倒计时
                presenter.stopRecallCountdown();
                // 撤销订单
                presenter.recallOrder();
            }
            recallDialog.setConfirmText(String.format(Locale.CHINA,
                    fragment.getContext().getString(R.string.intercity_recall), 5L - second));
        } else {
            // A tick with no recall dialog stops the countdown, so a countdown never runs without
            // a dialog to display it.
            presenter.stopRecallCountdown();
        }
    }
}
