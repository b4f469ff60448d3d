/*
 * Pairs the coupon-code screen with its presenter: the view submits a code and gets back either
 * the coupons or the server's reason.
 */
package anda.travel.passenger.module.redeemcoupon;

import anda.travel.passenger.common.base.IBasePresenter;
import anda.travel.passenger.common.base.IBaseView;
import anda.travel.passenger.module.vo.CouponVO;

import java.util.List;

/**
 * 兑换优惠券
 */
public interface RedeemCouponContract {

    interface View extends IBaseView<Presenter> {

        /**
         * The code was redeemed; these are the coupons it gave.
         */
        void showRedeemResult(List<CouponVO> couponVOList);

        /**
         * The server refused the code, with the reason to show.
         */
        void showRedeemError(String error);
    }

    interface Presenter extends IBasePresenter {

        /**
         * Answers through the view, with showRedeemResult or showRedeemError.
         */
        void redeemCoupon(String code);
    }
}
