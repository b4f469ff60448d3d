/*
 * Turns order actions into CouponPayApi requests. Detail and complaint pass their arguments
 * straight through. Cancel and balance payment start from the map returned by getLocationParams
 * and add the order fields before posting. getCoupon fetches the first page of payable coupons for
 * the order and picks one out by uuid.
 */
package anda.travel.passenger.data.order;

import anda.travel.passenger.api.CouponPayApi;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.CouponPayListEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.params.UserLocationParams;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Server calls on one order: its detail, cancelling, balance payment, complaint and coupon.
 */
@Singleton
public class OrderSource {

    private final CouponPayApi orderApi;
    private final UserLocationParams locationParams;

    @Inject
    public OrderSource(CouponPayApi orderApi, UserLocationParams locationParams) {
        this.orderApi = orderApi;
        this.locationParams = locationParams;
    }

    public Observable<OrderEntity> getOrderDetail(String orderUuid) {
        return orderApi.getOrderDetail(orderUuid);
    }

    /**
     * status is the sub status the passenger saw; the server answers 1100 when the order has
     * moved on since.
     */
    public Observable<String> cancelOrder(String orderUuid, int status) {
        // The request body is the location map with orderUuid and status put into it; a key of the
        // same name already in the map is replaced.
        HashMap<String, Object> params = locationParams.getLocationParams();
        params.put("orderUuid", orderUuid);
        params.put("status", status);
        return orderApi.cancelOrder(params);
    }

    public Observable<String> payByBalance(String orderUuid, String password) {
        // Built the same way as cancelOrder, with password in place of status.
        HashMap<String, Object> params = locationParams.getLocationParams();
        params.put("orderUuid", orderUuid);
        params.put("password", password);
        return orderApi.payByBalance(params);
    }

    public Observable<String> submitComplaint(String orderUuid, String tagUuid, String content) {
        return orderApi.addComplaint(orderUuid, tagUuid, content);
    }

    /**
     * The coupon couponUuid among those usable for the order (first page), or null when it is not
     * among them.
     */
    public Observable<CouponEntity> getCoupon(String orderUuid, String couponUuid) {
        // The page number is fixed at 1, so a coupon that only appears on a later page is reported
        // as null.
        return orderApi.getPayCouponList(1, orderUuid)
                .map(list -> findCoupon(list, couponUuid));
    }

    private static CouponEntity findCoupon(CouponPayListEntity list, String couponUuid) {
        // A missing list, a list without coupons or a null couponUuid all give null rather than an
        // error; RxJava 1 map may emit null, so subscribers must check.
        List<CouponEntity> coupons = list == null ? null : list.getCoupons();
        if (coupons == null || couponUuid == null) {
            return null;
        }
        // Linear search; when uuids repeat, the first in server order wins. Example: with coupons
        // [A, B], couponUuid "B" returns B and "C" returns null.
        for (CouponEntity coupon : coupons) {
            if (couponUuid.equals(coupon.getUuid())) {
                return coupon;
            }
        }
        return null;
    }
}
