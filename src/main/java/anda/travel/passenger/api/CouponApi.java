package anda.travel.passenger.api;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 优惠券接口, relative to /api/pass/token/order/.
 */
public interface CouponApi {

    //用优惠券抵扣后支付订单: location fields, orderUuid, payType
    @FormUrlEncoded
    @POST("coupon/pay")
    Observable<String> payWithCoupon(@FieldMap HashMap<String, Object> map);
}
