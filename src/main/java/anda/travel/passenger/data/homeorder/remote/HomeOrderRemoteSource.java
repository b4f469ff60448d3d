/*
 * Turns order actions into calls on OrderApi, PassengerApi and CouponApi, and returns each API's
 * Observable unchanged. Reads go to OrderApi with only the order uuid. The alarm, cash and payment
 * calls build their parameters through orderParams, which starts from the passenger's location
 * parameters and adds the order uuid, and payParams, which also adds the pay type. Rating builds
 * its own map, with no location keys.
 */
package anda.travel.passenger.data.homeorder.remote;

import anda.travel.passenger.api.CouponApi;
import anda.travel.passenger.api.OrderApi;
import anda.travel.passenger.api.PassengerApi;
import anda.travel.passenger.config.AppConfig;
import anda.travel.passenger.data.entity.CashPayEntity;
import anda.travel.passenger.data.entity.HomeOrderEntity;
import anda.travel.passenger.data.entity.RealPointEntity;
import anda.travel.passenger.data.entity.WaitEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.utils.PreferenceHelper;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Server side of the passenger's current order: home status, waiting fare, track, alarm, rating
 * and payment.
 */
@Singleton
public class HomeOrderRemoteSource {

    private final OrderApi orderApi;
    /**
     * The PassengerApi; it carries the alarm, rating, balance, cash and WeChat payment calls.
     */
    private final PassengerApi userApi;
    private final CouponApi couponApi;
    private final AppConfig appConfig;
    private final UserLocationParams locationParams;
    private final PreferenceHelper preferenceHelper;

    @Inject
    public HomeOrderRemoteSource(OrderApi orderApi,
                                 PassengerApi userApi,
                                 CouponApi couponApi,
                                 AppConfig appConfig,
                                 UserLocationParams locationParams,
                                 PreferenceHelper preferenceHelper) {
        this.orderApi = orderApi;
        this.userApi = userApi;
        this.couponApi = couponApi;
        this.appConfig = appConfig;
        this.locationParams = locationParams;
        this.preferenceHelper = preferenceHelper;
    }

    public Observable<HomeOrderEntity> getHomeOrder() {
        // Takes no order uuid: the server answers for the signed-in passenger.
        return orderApi.getHomeStatus();
    }

    public Observable<WaitEntity> getWaitInfo(String orderUuid) {
        return orderApi.getWaitFareDetail(orderUuid);
    }

    public Observable<List<RealPointEntity>> getRealPoints(String orderUuid) {
        return orderApi.getPositionList(orderUuid);
    }

    public Observable<String> callPolice(String orderUuid) {
        // The alarm carries the passenger's location keys as well as the order uuid.
        return userApi.addAlarm(orderParams(orderUuid));
    }

    public Observable<String> comment(String orderUuid, int score, String content, String tagUuid) {
        // A new map that holds no location keys. score is always sent; with score 5 and null
        // content and tagUuid the request carries only orderUuid and score.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderUuid", orderUuid);
        params.put("score", score);
        if (content != null) {
            params.put("content", content);
        }
        if (tagUuid != null) {
            params.put("tagUuid", tagUuid);
        }
        return userApi.addRate(params);
    }

    /**
     * Settled on the server from the passenger's account, so the answer is final.
     */
    public Observable<String> pay(String orderUuid, String payMethod) {
        return userApi.getBalanceTradeUrl(payParams(orderUuid, payMethod));
    }

    public Observable<CashPayEntity> payByCash(String orderUuid) {
        // Same parameters as the alarm: location keys plus orderUuid.
        return userApi.cashPay(orderParams(orderUuid));
    }

    public Observable<String> payWithCoupon(String orderUuid, String payMethod) {
        // Goes to CouponApi, not PassengerApi, with the same parameters as pay.
        return couponApi.payWithCoupon(payParams(orderUuid, payMethod));
    }

    public Observable<WechatEntity> payByWechat(String orderUuid, String payMethod, String ip) {
        // Starts from the same map as pay, then adds the caller's IP under spbillCreateIp; a null
        // ip is put in as a null value.
        HashMap<String, Object> params = payParams(orderUuid, payMethod);
        params.put("spbillCreateIp", ip);
        return userApi.getWechatTradeUrl(params);
    }

    private HashMap<String, Object> orderParams(String orderUuid) {
        // The uuid is written into whatever map getLocationParams returns, so a request carries
        // every location key plus orderUuid, and a location key named orderUuid would be replaced.
        HashMap<String, Object> params = locationParams.getLocationParams();
        params.put("orderUuid", orderUuid);
        return params;
    }

    private HashMap<String, Object> payParams(String orderUuid, String payMethod) {
        HashMap<String, Object> params = orderParams(orderUuid);
        // With a null method no payType key is sent at all, rather than a null value.
        if (payMethod != null) {
            params.put("payType", payMethod);
        }
        return params;
    }
}
