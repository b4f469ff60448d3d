/*
 * Declares the wallet's reads and payment-order calls as rx Observables that callers subscribe to
 * for a result. The coupon, activity and message lists take a page number, while the recharge
 * options come back as one list.
 */
package anda.travel.passenger.data.wallet;

import anda.travel.passenger.data.entity.ActivityCenterEntity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.CouponPayListEntity;
import anda.travel.passenger.data.entity.RechargeEntity;
import anda.travel.passenger.data.entity.WechatEntity;

import java.util.List;

import rx.Observable;

/**
 * 钱包数据源: coupons, recharge and activity messages.
 */
public interface WalletDataSource {

    /**
     * Pages start at 1; CouponActivity asks for page 1 first.
     */
    Observable<List<CouponEntity>> getCoupons(int page);

    /**
     * Coupons usable to pay an order. businessId picks the coupon service: the intercity business
     * has its own.
     */
    Observable<CouponPayListEntity> getPayCouponList(String businessId, int page, String orderUuid);

    Observable<List<RechargeEntity>> getRecharges();

    Observable<List<ActivityCenterEntity>> getActivities(int page);

    Observable<List<ActivityCenterEntity>> getMessageList(int page);

    /**
     * Alipay recharge of money.
     */
    Observable<String> recharge(String money);

    /**
     * WeChat counterpart of recharge: it takes the amount and an ip and yields a WechatEntity.
     */
    Observable<WechatEntity> createWechatOrder(String money, String ip);
}
