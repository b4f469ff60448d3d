/*
 * Declares the two-way contract for the intercity order detail screen. View lists the display,
 * dialog, countdown and payment callbacks the presenter can drive. Presenter lists the order,
 * payment, coupon, recall and complaint actions the view and its panel holders call. View is typed
 * against Presenter through IBaseView<Presenter>. Only signatures are fixed here; no call order is
 * imposed.
 */
package anda.travel.passenger.module.intercity.orderdetail.special;

import anda.travel.base.ListCallback;
import anda.travel.passenger.common.base.IBasePresenter;
import anda.travel.passenger.common.base.IBaseView;
import anda.travel.passenger.core.PayStatus;
import anda.travel.passenger.data.entity.CashPayEntity;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.module.detail.OrderDetailState;
import anda.travel.passenger.module.vo.DriverVO;
import anda.travel.passenger.module.vo.LocationVO;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.passenger.module.vo.TagVO;

import android.content.Context;

import java.util.List;

/**
 * Contract between the detail fragment (View) and its presenter.
 */
public interface InterCityDetailContract {
    interface View extends IBaseView<Presenter> {

        void onOrderRated(int score, String content, String tagUuid);

        /**
         * All amounts arrive as Strings, so any money formatting is done by the caller before this
         * is invoked.
         */
        void showPayInfo(PayStatus isPay, String paid, String esti, String surcharge, String pay);

        void showPrice(String price);

        void showEmptyView();

        void showCashPay(CashPayEntity entity);

        void hideLoading();

        void showWechatPay(WechatEntity entity);

        void showTitle(String title);

        void showErrorText(String error);

        void showCoupon(double money, String couponId);

        void showDriver(DriverVO data);

        void showOrder(OrderVO data);

        void showCountdown(Long time);

        void showAddress(String start, String end);

        void showPayTypes(List<PayTypeEntity> payTypes, boolean isAdd);

        void close();

        void refreshView();

        void showTags(List<TagVO> tags);

        void showLoading();

        void showRecallCountdown(Long time);

        void showPayCountdown(Long time);

        void showCarType(String carType);

        Context getContext();

        void showToastMessage(String message);

        void hideDialogs();

        void setOrderState(OrderDetailState state);

        void showCountdownWarning();

        void showRestartCountdown(Long time);

        void showPayResult(String result);

        void onPayCompleted();

        void onPaymentCompleted();

        void startWechatPay(WechatEntity entity);

        void onCouponUpdated();

        void showWarning(String warning);

        void showSystemMessage(String message);

        void openOrderPage(String orderUuid);

        void showComplaintResult(String result);
    }


    interface Presenter extends IBasePresenter {
        /**
         * The awaiting-payment panel calls this two-argument overload with the bound order's uuid
         * and substatus. The one-argument overload below takes only the uuid.
         */
        void cancelOrder(String orderUuid, int subStatus);

        /**
         * Takes a raw Class. The awaiting-payment panel passes InterCityActivity on recall confirm
         * or expiry, and RouteActivity on recall cancel.
         */
        void gotoActivity(String orderUuid, int subStatus, Class activity);

        void refreshPayTypes();

        /**
         * The wait-driver panel calls startRecall after showing its recall dialog, whereas the
         * awaiting-payment panel calls startRecallCountdown. Both end the countdown through
         * stopRecallCountdown.
         */
        void startRecall();

        void showNotice(String notice);

        void rebookOrder();

        void stopRecallCountdown();

        void recallOrder();

        void startRecallCountdown();

        /**
         * Receives the password typed into the balance-only pay dialog of the awaiting-payment
         * panel.
         */
        void payByBalance(String password);

        /**
         * The score is passed as an int and the content as a String.
         */
        void rateOrder(int score, String content, String tagUuid);

        /**
         * Both panels call this from their location button.
         */
        void moveToCurrentLocation();

        void submitComplaint(String tagUuid, String content);

        void loadOrder();

        void loadComplaintTags();

        void openOrderPage();

        void callPolice();

        void loadOrderLater(long delay);

        void loadPassengers(ListCallback callback);

        void payByCash();

        void loadPayTypes();

        void payWithCoupon(String payMethod);

        void cancelOrder(String orderUuid);

        void pay(String payMethod);

        OrderVO getOrder();

        void payByWechat(String payMethod);

        void loadCoupon(String unused, String orderId, String couponUuid);

        void showRoute(String orderUuid, LocationVO origin, LocationVO dest);

        void updateCoupon(String couponUuid, String familyAccountUuid);
    }

}
