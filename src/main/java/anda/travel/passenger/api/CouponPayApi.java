package anda.travel.passenger.api;

import anda.travel.passenger.data.entity.CouponPayListEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Coupons for paying an inter-city order, relative to /api/pass/. Other businesses use
 * UserApi2.getPayCouponList.
 */
public interface CouponPayApi {

    //获取城际订单支付可用的优惠券
    @FormUrlEncoded
    @POST("token/intercity/pay/coupon/list")
    Observable<CouponPayListEntity> getPayCouponList(@Field("nowPage") int page, @Field("orderUuid") String orderUuid);
}
