/*
 * Drives the awaiting-payment panel of the intercity order detail screen. bindOrder stores the
 * order and fills in the time window, passenger, vehicle, trip type, amount due and remarks. The
 * confirm and cancel clicks open a balance-only pay dialog or a cancel confirmation, and the
 * presenter carries out payment, cancellation and navigation. A recall dialog runs a five-second
 * countdown with the presenter: confirm or expiry moves to InterCityActivity, and cancel moves to
 * RouteActivity. The order must be bound before any click or dialog path reads it, and
 * showPayDialog must run before confirmPayment.
 */
package anda.travel.passenger.module.intercity.orderdetail.special;

import anda.travel.passenger.R;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.module.intercity.InterCityActivity;
import anda.travel.passenger.module.route.RouteActivity;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.PayDialog;
import anda.travel.utils.DateUtils;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.SpanBuilder;
import anda.travel.view.dialog.ButtonDialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 待支付
 */
public class InterCityWaitPayHolder {
    private View rootView;
    private InterCityDetailFragment fragment;
    private SpecialDetailPresenter presenter;
    private OrderVO order;

    @BindView(R.id.tv_order_tips)
    TextView tvOrderTips;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.tv_use_car_time)
    TextView tvUseCarTime;
    @BindView(R.id.tv_use_car_type)
    TextView tvUseCarType;
    @BindView(R.id.tv_seats)
    TextView tvCarModel;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_reckon_money)
    TextView tvReckonMoney;
    @BindView(R.id.tv_recharge)
    TextView tvCouponTip;
    @BindView(R.id.tv_recharge_tip)
    TextView tvRechargeTip;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private PayDialog payDialog;
    private ButtonDialog cancelDialog;
    private ButtonDialog recallDialog;

    public InterCityWaitPayHolder(View view, SpecialDetailPresenter presenter, InterCityDetailFragment fragment) {
        rootView = view;
        this.fragment = fragment;
        this.presenter = presenter;
        ButterKnife.bind(this, view);
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Hiding the panel also closes an open pay dialog.
        if (!visible) {
            dismissPayDialog();
        }
    }

    public void bindOrder(OrderVO order) {
        this.order = order;
        // Shows the start window as earliest-latest, for example 08:00-09:30.
        tvUseCarTime.setText(String.format("%s-%s",
                DateUtils.format(order.getEarlyStart(), "HH:mm"),
                DateUtils.format(order.getLateStart(), "HH:mm")));
        tvPerson.setText(order.getActualPassNam());
        tvCarModel.setText(order.getBaseVehName());
        // A trip type of exactly 1 shows the pooling_car_type text; any other value shows
        // rent_car_type.
        tvUseCarType.setText(order.getTripType() == 1
                ? fragment.getString(R.string.pooling_car_type)
                : fragment.getString(R.string.rent_car_type));
        // The amount due is total fare minus discount money, formatted by MoneyUtils. For example,
        // 120.0 - 20.0 gives 100.0.
        showReckonMoney(MoneyUtils.formatMoney(order.getTotalFare()
                - order.getDiscountMoney()));
        // Null remarks become empty text, so a remark from a previously bound order does not stay
        // on screen.
        tvCouponTip.setText(order.getDiscountRemark() == null ? "" : order.getDiscountRemark());
        tvRechargeTip.setText(order.getRechargeRemark() == null ? "" : order.getRechargeRemark());
    }

    private void showReckonMoney(String money) {
        Context context = fragment.getContext();
        // The amount is sized 25, between a prefix and a suffix sized 13.
        SpanBuilder.with("共")
                .setTextSize(13, context)
                .append(money)
                .setTextSize(25, context)
                .append(context.getString(R.string.pay_money_suffix))
                .setTextSize(13, context)
                .into(tvReckonMoney);
    }

    @OnClick({R.id.img_location, R.id.tv_confirm, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_location:
                presenter.moveToCurrentLocation();
                break;
            case R.id.tv_confirm:
                showPayDialog();
                break;
            case R.id.tv_cancel:
                showCancelDialog();
                break;
        }
    }

    private void showCancelDialog() {
        new ConfirmDialog(fragment.getContext(), null,
                fragment.getString(R.string.cancel_order_dialog_content),
                fragment.getString(R.string.cancel),
                fragment.getString(R.string.confirm))
                .setCancelListener(ButtonDialog::close)
                .setConfirmListener(this::onCancelConfirmClick)
                .show();
    }

    private void onCancelConfirmClick(ButtonDialog dialog) {
        // Sends the bound order's uuid and substatus, then closes the confirmation.
        presenter.cancelOrder(order.getUuid(), order.getSubStatus());
        dialog.close();
    }

    public void showPayDialog() {
        // The type list holds a single balance entry and balance-only mode is switched on. The
        // listener forwards only the password; payCode and money are not used.
        List<PayTypeEntity> list = new ArrayList<>();
        list.add(new PayTypeEntity("余额"));
        // Each call builds a new dialog and replaces the stored reference, which dismissPayDialog
        // and confirmPayment then use.
        payDialog = new PayDialog(fragment.getContext(), order, list,
                new PayDialog.OnPayListener() {
                    @Override
                    public void onPay(String pwd, String payCode, double money) {
                        // Pays the order from the balance with the payment password.
                        presenter.payByBalance(pwd);
                    }
                });
        payDialog.setBalanceOnly(true);
        payDialog.show();
    }

    public void dismissPayDialog() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.close();
        }
    }

    public void showPayCountdown(Long second) {
        Context context = fragment.getContext();
        // The remaining time from DateUtils.formatCountdown is coloured with accent_color and
        // placed between the fixed prefix and suffix texts.
        SpanBuilder.with("请在")
                .setTextSize(13, context)
                .append(DateUtils.formatCountdown(second))
                .setForegroundColor(ContextCompat.getColor(context, R.color.accent_color))
                .append("完成支付，超时订单将自动失效")
                .setTextSize(13, context)
                .into(tvOrderTips);
    }

    public void showRecallDialog() {
        if (recallDialog != null) {
            recallDialog.dismiss();
        }
        // Follows the same pattern as the wait-driver panel, but starts the presenter's recall
        // countdown through startRecallCountdown. The confirm label starts at 5.
        recallDialog = new ConfirmDialog(fragment.getContext(), null,
                fragment.getString(R.string.intercity_recall_dialog_content),
                fragment.getContext().getString(R.string.cancel),
                String.format(Locale.CHINA,
                        fragment.getContext().getString(R.string.intercity_recall), 5))
                .setConfirmListener(this::onRecallConfirmClick)
                .setCancelListener(this::onRecallDismissClick);
        recallDialog.show();
        presenter.startRecallCountdown();
    }

    private void onRecallConfirmClick(ButtonDialog dialog) {
        presenter.stopRecallCountdown();
        // Confirm stops the countdown first, then asks the presenter to open InterCityActivity for
        // this order.
        presenter.gotoActivity(order.getUuid(), order.getSubStatus(), InterCityActivity.class);
        dialog.close();
    }

    private void onRecallDismissClick(ButtonDialog dialog) {
        // Cancel opens RouteActivity instead, and here navigation happens before the countdown is
        // stopped.
        presenter.gotoActivity(order.getUuid(), order.getSubStatus(), RouteActivity.class);
        presenter.stopRecallCountdown();
        dialog.close();
    }

    public void updateRecallCountdown(Long second) {
        if (recallDialog != null) {
            // second is the elapsed count: a tick of 2 shows 3 on the button. At 5 or more, the
            // panel moves to InterCityActivity as a confirm would, closes the dialog and stops the
            // countdown.
            if (5L - second <= 0L) {
                presenter.gotoActivity(order.getUuid(), order.getSubStatus(), InterCityActivity.class);
                recallDialog.close();
                presenter.stopRecallCountdown();
            }
            recallDialog.setConfirmText(String.format(Locale.CHINA,
                    fragment.getContext().getString(R.string.intercity_recall), 5L - second));
        } else {
            // A tick with no recall dialog stops the countdown.
            presenter.stopRecallCountdown();
        }
    }

    public void confirmPayment(String pwd, String payCode) {
        // Forwards to the dialog from the latest showPayDialog call, so that method must have run
        // first.
        payDialog.showPayResult(pwd, payCode);
    }
}
