/*
 * Serves wallet data such as coupons, recharge settings, activities, messages, and Alipay and
 * WeChat recharge orders. Most calls go to PassengerApi. getPayCouponList alone can switch to
 * CouponPayApi, based on businessId. The recharge-related calls start from the location map that
 * UserLocationParams provides, add their own fields to it, and send no request when that map is
 * null.
 */
package anda.travel.passenger.data.wallet;

import anda.travel.passenger.api.CouponPayApi;
import anda.travel.passenger.api.PassengerApi;
import anda.travel.passenger.config.AppConfig;
import anda.travel.passenger.data.entity.ActivityCenterEntity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.CouponPayListEntity;
import anda.travel.passenger.data.entity.RechargeEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.data.params.UserLocationParams;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 我的 钱包数据仓库
 */
@Singleton
public class WalletRepository implements WalletDataSource {


    /**
     * Handles every wallet call except the one branch of getPayCouponList that goes to
     * couponPayApi.
     */
    private PassengerApi walletApi;
    private final AppConfig appConfig;
    private final UserLocationParams locationParams;
    /**
     * Used only by getPayCouponList, and only when businessId matches the fixed id.
     */
    private final CouponPayApi couponPayApi;

    @Inject
    public WalletRepository(
            PassengerApi walletApi,
            AppConfig appConfig,
            UserLocationParams locationParams,
            CouponPayApi couponPayApi) {
        this.walletApi = walletApi;
        this.appConfig = appConfig;
        this.locationParams = locationParams;
        this.couponPayApi = couponPayApi;
    }

    @Override
    public Observable<List<CouponEntity>> getCoupons(int page) {
        return walletApi.getCouponList(page);
    }

    /**
     * Only a businessId equal to the fixed id below goes to couponPayApi. Any other value, null
     * included, goes to walletApi. page and orderUuid are passed the same way on both paths.
     */
    @Override
    public Observable<CouponPayListEntity> getPayCouponList(String businessId, int page, String orderUuid) {
        if ("ENTBUSINESS100000000000000000007".equals(businessId)) {
            return couponPayApi.getPayCouponList(page, orderUuid);
        } else {
            return walletApi.getPayCouponList(page, orderUuid);
        }
    }


    @Override
    public Observable<List<RechargeEntity>> getRecharges() {
        // If getLocationParams returns null, no request is sent and Observable.empty() is returned
        // in its place. recharge and createWechatOrder use the same guard.
        HashMap<String, Object> map = locationParams.getLocationParams();
        if (map == null) {
            return Observable.empty();
        }
        return walletApi.getRechargeSettings(map);
    }

    @Override
    public Observable<List<ActivityCenterEntity>> getActivities(int page) {
        // The page number is passed through unchanged. getMessageList handles page the same way.
        return walletApi.getActivityMessages(page);
    }

    @Override
    public Observable<List<ActivityCenterEntity>> getMessageList(int page) {
        return walletApi.getMessageList(page);
    }

    @Override
    public Observable<String> recharge(String money) {
        HashMap<String, Object> map = locationParams.getLocationParams();
        if (map == null) {
            return Observable.empty();
        }
        // The amount is put into the location map as the caller's String, without being parsed,
        // under the key money.
        map.put("money", money);

        return walletApi.alipayRecharge(map);
    }

    @Override
    public Observable<WechatEntity> createWechatOrder(String money, String ip) {
        HashMap<String, Object> map = locationParams.getLocationParams();
        if (map == null) {
            return Observable.empty();
        }
        map.put("money", money);
        // Adds the client IP under spbillCreateIp alongside money in the same location map before
        // the WeChat recharge request.
        map.put("spbillCreateIp", ip);

        return walletApi.wechatRecharge(map);
    }

}
