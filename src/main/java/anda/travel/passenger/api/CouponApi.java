package anda.travel.passenger.api;

/**
 * 优惠券接口, relative to /api/pass/token/order/. Its only consumer,
 * data.homeorder.remote.HomeOrderRemoteSource, is not in the tree yet, so no endpoint is declared
 * here; add each one with the call that needs it.
 */
public interface CouponApi {
}
