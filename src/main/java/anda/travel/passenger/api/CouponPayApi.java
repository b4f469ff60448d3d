package anda.travel.passenger.api;

import anda.travel.passenger.data.entity.CouponPayListEntity;
import anda.travel.passenger.data.entity.OrderEntity;

import java.util.HashMap;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Calls on one order (detail, cancelling, balance payment, complaint) and the coupons for paying an
 * inter-city order, relative to /api/pass/. Other businesses' coupons come from
 * PassengerApi.getPayCouponList.
 */
public interface CouponPayApi {

    //获取城际订单支付可用的优惠券
    @FormUrlEncoded
    @POST("token/intercity/pay/coupon/list")
    Observable<CouponPayListEntity> getPayCouponList(@Field("nowPage") int page, @Field("orderUuid") String orderUuid);

    //订单详情
    @POST("token/order/detail")
    Observable<OrderEntity> getOrderDetail(@Query("orderUuid") String orderUuid);

    //取消订单
    @FormUrlEncoded
    @POST("token/order/cancel")
    Observable<String> cancelOrder(@FieldMap HashMap<String, Object> map);

    //余额支付
    @FormUrlEncoded
    @POST("token/pay/balance/tradeUrl")
    Observable<String> payByBalance(@FieldMap HashMap<String, Object> map);

    //添加行程投诉
    @FormUrlEncoded
    @POST("token/order/complaint/add")
    Observable<String> addComplaint(@Field("orderUuid") String orderUuid, @Field("complainTag") String complainTag,
                                    @Field("complain") String complain);
}
