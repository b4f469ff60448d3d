/*
 * Shows one intercity order's detail panel, driven by SpecialDetailPresenter, which Dagger injects
 * in onAttach. In onCreate the presenter gets the order uuid and registers. It subscribes in
 * onResume, unsubscribes in onPause, and in onDestroy it unregisters and stops its recall
 * countdown. Presenter calls may find no view, so each call stores what it needs (state, order,
 * driverUuid, couponUuid) and touches views only when rootView is set; onCreateView then replays
 * the stored state. Payment runs from showPayTypes through PayDialog to the presenter's balance,
 * WeChat or generic pay. A coupon goes from chooseCoupon through loadCoupon, showCoupon and
 * updateCoupon to onCouponUpdated, which reloads the order.
 */
package anda.travel.passenger.module.intercity.orderdetail.special;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.core.PayStatus;
import anda.travel.passenger.data.entity.CashPayEntity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.CouponPayListEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.module.detail.OrderDetailState;
import anda.travel.passenger.module.vo.DriverVO;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.passenger.pay.PayManager;
import anda.travel.passenger.view.dialog.AlarmConfirmDialog;
import anda.travel.passenger.view.dialog.ListPickerDialog;
import anda.travel.passenger.view.dialog.MandatoryUpgradeDialog;
import anda.travel.passenger.view.dialog.PayDialog;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.MoneyUtils;
import anda.travel.utils.PreferenceHelper;
import anda.travel.utils.SchedulerUtils;
import anda.travel.utils.StringUtils;
import anda.travel.view.dialog.ButtonDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 城际订单详情 panel laid over the order map. The order's state picks the panel: the wait-pay
 * holder, the wait-for-driver holder, or a plain state panel for the trip and its end.
 */
public class InterCityDetailFragment extends BaseFragment implements InterCityDetailContract.View {

    private static final String ARG_ORDER_UUID = "ORDER_UUID";
    /**
     * Passed as the business to the coupon list query and to OrderDetailActivity.
     */
    private static final String INTERCITY_BUSINESS = "ENTBUSINESS100000000000000000007";
    /** The code of the WeChat pay type, paid through the WeChat SDK. */
    private static final String PAY_TYPE_WECHAT = "wx";

    @Inject
    SpecialDetailPresenter presenter;
    @Inject
    PreferenceHelper preferenceHelper;

    private InterCityWaitDriverHolder waitDriverHolder;
    private InterCityWaitPayHolder waitPayHolder;
    private View statePanel;
    private TextView tvOrderState;
    private TextView tvOrderRoute;
    private TextView tvOrderInfo;
    private View tvSos;
    private View tvComplaint;
    private View tvRate;

    /**
     * Last state from the presenter, kept so that onCreateView can apply it when the view is built
     * or rebuilt.
     */
    private OrderDetailState state;
    /**
     * Null until the first showOrder. The coupon and pay-type pickers do nothing while it is null.
     */
    private OrderVO order;
    /**
     * Driver last seen by showDriver, null before any. A change from null to a uuid brings up the
     * accept dialog.
     */
    private String driverUuid;
    /**
     * At most one pay dialog and one message dialog are kept, and a new one closes the previous
     * one.
     */
    private PayDialog payDialog;
    private ButtonDialog messageDialog;
    /** The coupon chosen for the fare, handed on with a family payment. */
    private String couponUuid;

    public static InterCityDetailFragment newInstance(String orderUuid) {
        InterCityDetailFragment fragment = new InterCityDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ORDER_UUID, orderUuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach so that presenter and preferenceHelper are set before
        // onCreate calls the presenter.
        DaggerInterCityDetailComponent.builder()
                .module(new InterCityDetailModule(this))
                .appComponent(Application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The uuid comes from the arguments set in newInstance.
        presenter.setOrderUuid(getArguments().getString(ARG_ORDER_UUID));
        // Pushes (driver position, payment, warnings) reach the presenter for as long as the page
        // lives, not only while it is in front.
        presenter.register();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_intercity_detail, container, false);
        // Both holders share this presenter and this fragment, so their actions act on the same
        // order.
        waitDriverHolder = new InterCityWaitDriverHolder(rootView.findViewById(R.id.layout_wait_driver), presenter, this);
        waitPayHolder = new InterCityWaitPayHolder(rootView.findViewById(R.id.layout_wait_pay), presenter, this);
        statePanel = rootView.findViewById(R.id.ll_order_state);
        tvOrderState = rootView.findViewById(R.id.tv_order_state);
        tvOrderRoute = rootView.findViewById(R.id.tv_order_route);
        tvOrderInfo = rootView.findViewById(R.id.tv_order_info);
        tvSos = rootView.findViewById(R.id.tv_sos);
        tvComplaint = rootView.findViewById(R.id.tv_complaint);
        tvRate = rootView.findViewById(R.id.tv_rate);
        tvSos.setOnClickListener(v -> new AlarmConfirmDialog(getContext(), phone -> presenter.callPolice()).show());
        tvComplaint.setOnClickListener(v -> presenter.loadComplaintTags());
        tvRate.setOnClickListener(v -> showRateDialog());
        rootView.findViewById(R.id.tv_coupon).setOnClickListener(v -> chooseCoupon());
        rootView.findViewById(R.id.tv_pay_types).setOnClickListener(v -> presenter.loadPayTypes());
        rootView.findViewById(R.id.tv_family_pay).setOnClickListener(v -> presenter.loadPassengers(this::chooseFamilyAccount));
        // Replays a state that was set while there was no view, including a state set after
        // onDestroyView.
        if (state != null) {
            setOrderState(state);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the page reloads the order.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with subscribe in onResume.
        presenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        // Dialogs are closed before the view goes, so none is left showing over a destroyed panel.
        hideDialogs();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pairs with register in onCreate.
        presenter.unregister();
        // The recall countdown ticks on while paused, to recall on time, and stops with the page.
        presenter.stopRecallCountdown();
        super.onDestroy();
    }

    @Override
    public void setOrderState(OrderDetailState state) {
        this.state = state;
        // Without a view only the state is kept, and onCreateView applies it later.
        if (rootView == null) {
            return;
        }
        waitPayHolder.setVisible(state == OrderDetailState.WAIT_PAY);
        waitDriverHolder.setVisible(state == OrderDetailState.WAIT_SET_OFF);
        // Example: ON_GOING hides both holders and shows the state panel with the on-going text,
        // plus SOS and complaint but not rating. COMPLETED shows complaint and rating.
        boolean plain = state != OrderDetailState.WAIT_PAY && state != OrderDetailState.WAIT_SET_OFF;
        statePanel.setVisibility(plain ? View.VISIBLE : View.GONE);
        if (plain) {
            tvOrderState.setText(stateText(state));
        }
        // SOS while riding; complaint from then on; rating once arrived.
        boolean ended = state == OrderDetailState.CONFIRM_ARRIVED || state == OrderDetailState.COMPLETED;
        tvSos.setVisibility(state == OrderDetailState.ON_GOING ? View.VISIBLE : View.GONE);
        tvComplaint.setVisibility(ended || state == OrderDetailState.ON_GOING ? View.VISIBLE : View.GONE);
        tvRate.setVisibility(ended ? View.VISIBLE : View.GONE);
    }

    private void showRateDialog() {
        // The score sent is scores.size() - position. With five entries, position 0 sends 5 and
        // position 4 sends 1. The picker opens on the top entry, and null is sent as the tag.
        List<String> scores = Arrays.asList(getResources().getStringArray(R.array.intercity_rate_scores));
        // The scores are listed from 5 down to 1.
        new ListPickerDialog(getContext(), getString(R.string.intercity_rate_title),
                (position, text) -> presenter.rateOrder(scores.size() - position, text, null))
                .setOptions(scores, 0)
                .show();
    }

    /**
     * Offers the coupons usable for this order; the one picked is checked with the server
     * (showCoupon) and then set on the order.
     */
    private void chooseCoupon() {
        // Without a loaded order there is no order uuid to query coupons for.
        if (order == null) {
            return;
        }
        // The coupon list comes straight from the wallet repository, not through the presenter. A
        // failure only toasts a network error.
        Application.getAppComponent().provideWalletRepository().getPayCouponList(INTERCITY_BUSINESS, 1, order.getUuid())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::showCouponPicker, throwable -> toast(R.string.network_error));
    }

    private void showCouponPicker(CouponPayListEntity list) {
        List<CouponEntity> coupons = list == null ? null : list.getCoupons();
        // The list can arrive after the fragment has lost its context, in which case it is
        // dropped.
        if (getContext() == null) {
            return;
        }
        if (coupons == null || coupons.isEmpty()) {
            toast(R.string.intercity_no_coupon);
            return;
        }
        List<String> names = new ArrayList<>();
        for (CouponEntity coupon : coupons) {
            // Each label is the coupon's name and its formatted amount, in list order, so the
            // picked position indexes coupons directly.
            names.add(coupon.getCpnName() + " " + MoneyUtils.formatMoney(coupon.getCpnMoney()));
        }
        new ListPickerDialog(getContext(), getString(R.string.intercity_choose_coupon),
                (position, text) -> presenter.loadCoupon(null, order.getUuid(), coupons.get(position).getUuid()))
                .setOptions(names, 0)
                .show();
    }

    /**
     * The passengers this one booked for: the one picked pays the fare (with the chosen coupon)
     * from the account of that mobile.
     */
    private void chooseFamilyAccount(int code, List data) {
        if (getContext() == null) {
            return;
        }
        // Only code 1 with a non-empty list offers a choice. Any other result is reported as no
        // family account.
        if (code != 1 || data == null || data.isEmpty()) {
            toast(R.string.intercity_no_family);
            return;
        }
        List<PassengerEntity> passengers = (List<PassengerEntity>) data;
        List<String> names = new ArrayList<>();
        for (PassengerEntity passenger : passengers) {
            // Passengers are listed by mobile. The picked mobile is sent with couponUuid, which
            // stays null until showCoupon has stored a coupon.
            names.add(passenger.getMobile());
        }
        new ListPickerDialog(getContext(), getString(R.string.intercity_family_title),
                (position, text) -> presenter.updateCoupon(couponUuid, passengers.get(position).getMobile()))
                .setOptions(names, 0)
                .show();
    }

    private String stateText(OrderDetailState state) {
        switch (state) {
            case PAYING:
                return getString(R.string.intercity_state_paying);
            case ON_GOING:
                return getString(R.string.intercity_state_on_going);
            case CONFIRM_ARRIVED:
                return getString(R.string.intercity_state_arrived);
            case COMPLETED:
                return getString(R.string.intercity_state_completed);
            case CANCELED:
                return getString(R.string.intercity_state_canceled);
            // WAIT_PAY, WAIT_SET_OFF and any other unlisted state give empty text. setOrderState
            // only calls this for states outside the two holders.
            default:
                return "";
        }
    }

    @Override
    public void showOrder(OrderVO data) {
        // The order is kept even without a view, so later clicks and pickers can use it.
        order = data;
        if (rootView == null || data == null) {
            return;
        }
        // Only the holder that matches the current state is bound, so the state should be set
        // before the order arrives. An order shown before any state binds neither holder.
        if (state == OrderDetailState.WAIT_PAY) {
            waitPayHolder.bindOrder(data);
        } else if (state == OrderDetailState.WAIT_SET_OFF) {
            waitDriverHolder.bindOrder(data);
        }
        // Each end falls back to its title when the full address is null.
        showAddress(data.getOriginAddress() != null ? data.getOriginAddress() : data.getOriginTitle(),
                data.getDestAddress() != null ? data.getDestAddress() : data.getDestTitle());
    }

    @Override
    public void showDriver(DriverVO data) {
        // Example: driverUuid is null and a call brings "d1" while the state is WAIT_SET_OFF, with
        // an order and a view present, so the accept dialog shows. A later call with "d1" shows
        // nothing. A driver seen while there is no view is still recorded, so no dialog follows
        // when the view returns.
        String newDriverUuid = data == null ? null : data.getUuid();
        // The driver appearing on an order that was already shown without one means the order
        // was just accepted.
        if (newDriverUuid != null && driverUuid == null && order != null
                && state == OrderDetailState.WAIT_SET_OFF && rootView != null) {
            waitDriverHolder.showAcceptDialog();
        }
        driverUuid = newDriverUuid;
    }

    @Override
    public void showCountdown(Long time) {
        // Pay countdown ticks are dropped while there is no view.
        if (rootView != null) {
            waitPayHolder.showPayCountdown(time);
        }
    }

    @Override
    public void showPayCountdown(Long time) {
        // Same display as showCountdown, on the wait-pay holder.
        showCountdown(time);
    }

    /**
     * Five seconds before the unpaid order lapses the passenger is offered to book again.
     */
    @Override
    public void showCountdownWarning() {
        if (rootView != null && state == OrderDetailState.WAIT_PAY) {
            waitPayHolder.showRecallDialog();
        }
    }

    @Override
    public void showRecallCountdown(Long time) {
        if (rootView != null) {
            // The recall countdown belongs to the wait-pay holder. The restart countdown below
            // goes to the wait-driver holder.
            waitPayHolder.updateRecallCountdown(time);
        }
    }

    @Override
    public void showRestartCountdown(Long time) {
        if (rootView != null) {
            waitDriverHolder.updateRecallCountdown(time);
        }
    }

    /**
     * While the order waits for a driver a warning offers to book again; otherwise it is told.
     */
    @Override
    public void showWarning(String warning) {
        if (rootView != null && state == OrderDetailState.WAIT_SET_OFF) {
            waitDriverHolder.showRecallDialog(warning);
        } else {
            toast(warning);
        }
    }

    @Override
    public void showSystemMessage(String message) {
        showMessageDialog(message);
    }

    private void showMessageDialog(String message) {
        // Empty messages are ignored. Any previous dialog is dismissed so only one message shows
        // at a time, and its confirm button only closes it.
        if (getContext() == null || TextUtils.isEmpty(message)) {
            return;
        }
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
        messageDialog = new MandatoryUpgradeDialog(getContext(), null, message, getString(R.string.confirm))
                .setConfirmListener(ButtonDialog::close);
        messageDialog.show();
    }

    @Override
    public void onOrderRated(int score, String content, String tagUuid) {
        toast(R.string.intercity_comment_success);
        presenter.loadOrder();
    }

    @Override
    public void showPayInfo(PayStatus isPay, String paid, String esti, String surcharge, String pay) {
        if (rootView == null) {
            return;
        }
        // Any status other than PAID shows the amount still to pay. tvOrderInfo is shared with
        // showPrice, showCarType and showCoupon, so whichever of these is called last decides the
        // text.
        tvOrderInfo.setText(isPay == PayStatus.PAID
                ? getString(R.string.intercity_paid_info, paid)
                : getString(R.string.intercity_unpaid_info, pay));
    }

    @Override
    public void showPrice(String price) {
        if (rootView != null) {
            tvOrderInfo.setText(getString(R.string.intercity_price_info, price));
        }
    }

    @Override
    public void showCarType(String carType) {
        if (rootView != null) {
            tvOrderInfo.setText(carType);
        }
    }

    @Override
    public void showCoupon(double money, String couponId) {
        if (rootView != null) {
            // With no view, nothing is recorded, not even couponUuid, and the coupon is not set on
            // the order.
            tvOrderInfo.setText(getString(R.string.intercity_coupon_info, MoneyUtils.formatMoney(money)));
            // The checked coupon is set on the order, which then reloads with its fare less it.
            couponUuid = couponId;
            presenter.updateCoupon(couponId, null);
        }
    }

    @Override
    public void showAddress(String start, String end) {
        if (rootView != null) {
            tvOrderRoute.setText(getString(R.string.intercity_route, StringUtils.safeString(start),
                    StringUtils.safeString(end)));
        }
    }

    @Override
    public void showEmptyView() {
        // The CANCELED panel is applied first, then its state text is replaced with the not-found
        // message.
        setOrderState(OrderDetailState.CANCELED);
        if (rootView != null) {
            tvOrderState.setText(R.string.current_order_not_found_error);
        }
    }

    /**
     * The title lives in the host activity's head view, not in this panel.
     */
    @Override
    public void showTitle(String title) {
        ((HeadView) getActivity().findViewById(R.id.head_view)).setTitle(title);
    }

    @Override
    public void showErrorText(String error) {
        toast(error);
    }

    @Override
    public void showToastMessage(String message) {
        toast(message);
    }

    @Override
    public void showLoading() {
        showLoadingView(true);
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    /**
     * The pay types to choose from: the balance pays with the password, any other type through
     * the server.
     */
    @Override
    public void showPayTypes(List<PayTypeEntity> payTypes, boolean isAdd) {
        if (getContext() == null || order == null) {
            return;
        }
        if (payTypes == null || payTypes.isEmpty()) {
            toast(R.string.intercity_no_pay_type);
            return;
        }
        // A pay dialog that is already open is closed before a new one replaces it.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.close();
        }
        payDialog = new PayDialog(getContext(), order, payTypes, (pwd, payCode, money) -> {
            // The password is tested first: a non-empty one pays from the balance whatever type
            // was picked. Otherwise the code "wx" goes to WeChat and any other code goes to the
            // generic pay.
            String code = codeOf(payTypes, payCode);
            if (!TextUtils.isEmpty(pwd)) {
                presenter.payByBalance(pwd);
            } else if (PAY_TYPE_WECHAT.equals(code)) {
                presenter.payByWechat(code);
            } else {
                presenter.pay(code);
            }
        });
        payDialog.show();
    }

    /**
     * PayDialog hands back the pay type's name; the server takes its code.
     */
    private static String codeOf(List<PayTypeEntity> payTypes, String name) {
        // The first type whose name equals the one given wins, and its code is returned. An
        // unknown name comes back unchanged and is used as the code.
        for (PayTypeEntity payType : payTypes) {
            if (payType.getName().equals(name)) {
                return payType.getCode();
            }
        }
        return name;
    }

    @Override
    public void showPayResult(String result) {
        // An empty result shows the default success text. The order is reloaded either way.
        toast(TextUtils.isEmpty(result) ? getString(R.string.intercity_pay_success) : result);
        presenter.loadOrder();
    }

    @Override
    public void onPayCompleted() {
        toast(R.string.intercity_pay_success);
        presenter.loadOrder();
    }

    @Override
    public void onPaymentCompleted() {
        // Unlike onPayCompleted, this closes the open dialogs and does not reload the order.
        hideDialogs();
        toast(R.string.intercity_pay_success);
    }

    @Override
    public void showCashPay(CashPayEntity entity) {
        // The cash tip is shown and the order is reloaded.
        showMessageDialog(getString(R.string.intercity_cash_pay_tip));
        presenter.loadOrder();
    }

    @Override
    public void showWechatPay(WechatEntity entity) {
        startWechatPay(entity);
    }

    @Override
    public void startWechatPay(WechatEntity entity) {
        // Without an entity or a context, nothing starts.
        if (entity == null || getContext() == null) {
            return;
        }
        PayManager.getInstance().payByWechat(getContext(), entity);
    }

    @Override
    public void onCouponUpdated() {
        toast(R.string.intercity_coupon_updated);
        presenter.loadOrder();
    }

    @Override
    public void showComplaintResult(String result) {
        toast(TextUtils.isEmpty(result) ? getString(R.string.intercity_complaint_success) : result);
    }

    @Override
    public void showTags(List<TagVO> tags) {
        // The complaint reasons: the one picked is sent as the complaint.
        if (getContext() == null || tags == null || tags.isEmpty()) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (TagVO tag : tags) {
            names.add(tag.getTagName());
        }
        new ListPickerDialog(getContext(), getString(R.string.intercity_complaint_title),
                (position, text) -> presenter.submitComplaint(text, text))
                .setOptions(names, 0)
                .show();
    }

    @Override
    public void openOrderPage(String orderUuid) {
        if (getContext() != null) {
            // Opens the general order detail page for the given order under the intercity
            // business.
            OrderDetailActivity.start(getContext(), INTERCITY_BUSINESS, orderUuid);
        }
    }

    @Override
    public void refreshView() {
        presenter.loadOrder();
    }

    @Override
    public void close() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void hideDialogs() {
        // A holder can still be null when this runs before onCreateView, so each dialog is checked
        // first.
        if (waitPayHolder != null) {
            waitPayHolder.dismissPayDialog();
        }
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.close();
        }
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.close();
        }
    }
}
