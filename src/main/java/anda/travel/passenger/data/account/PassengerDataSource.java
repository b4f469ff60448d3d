/*
 * Declares the passenger account operations as rx Observables for requests and as plain methods
 * for synchronous local reads and writes. PassengerRepository implements it with one local and one
 * remote instance of this same interface, and for each method it picks which of the two answers.
 * In that repository, login state, the cached passenger, the passenger list, cache and update
 * times, and the bank cache are served locally. Orders, coupons, family accounts, bank cards,
 * payments, rewards and sharing go to the remote side. Login, getPassenger and refreshPassenger
 * are the methods that read remotely and then write the result locally.
 */
package anda.travel.passenger.data.account;

import anda.travel.network.RequestBean;
import anda.travel.network.RequestParams;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.AutoShareEntity;
import anda.travel.passenger.data.entity.AwardEntity;
import anda.travel.passenger.data.entity.AwardOutEntity;
import anda.travel.passenger.data.entity.BalanceDetailEntity;
import anda.travel.passenger.data.entity.BankCardEntity;
import anda.travel.passenger.data.entity.BankEntity;
import anda.travel.passenger.data.entity.BankcardPayResult;
import anda.travel.passenger.data.entity.BankcardRechargeResult;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.HistoryInvoiceEntity;
import anda.travel.passenger.data.entity.HomeAdEntity;
import anda.travel.passenger.data.entity.KinshipEntity;
import anda.travel.passenger.data.entity.KinshipListEntity;
import anda.travel.passenger.data.entity.MyOfflineEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.PassUrgentListEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.entity.PayTypeEntity;
import anda.travel.passenger.data.entity.RebateEntity;
import anda.travel.passenger.data.entity.SharePassEntity;
import anda.travel.passenger.data.entity.UnReadMsgEntity;
import anda.travel.passenger.data.entity.UpgradeEntity;
import anda.travel.passenger.data.entity.WithdrawEntity;
import anda.travel.passenger.data.params.SaveInvoiceParams;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 乘客数据源接口
 */

public interface PassengerDataSource {

    /**
     * The repository sends this straight to the remote source. Nothing is cached and no login
     * state changes.
     */
    Observable<String> getVerifyCode(String phone);

    /**
     * In the repository, each passenger that the remote login emits is cached locally. Its token,
     * uuid and mobile are written to preferences and a LoginEvent is posted, all before
     * subscribers receive it.
     */
    Observable<PassengerEntity> loginWithParams(HashMap<String, Object> map, Context context);

    /**
     * 获取登录胃用户信息
     *
     * @return 乘客信息
     */
    Observable<PassengerEntity> getPassenger();

    /**
     * 刷新乘客信息
     *
     * @return 乘客信息
     */
    Observable<PassengerEntity> refreshPassenger();

    /**
     * 清理缓存
     */
    void clearCache();


    /**
     * The repository calls this on its local source after a successful remote login, after
     * getPassenger falls back to the remote source, and after refreshPassenger.
     */
    void cachePassenger(PassengerEntity passenger);

    /**
     * 退出登录
     */
    void logout();

    /**
     * 是否已登录
     *
     * @return true已登录
     */
    boolean isLoggedIn();

    /**
     * 是否只访问远程数据
     *
     * @param useRemoteOnly true只访问远程
     */
    void setRemoteOnly(boolean useRemoteOnly);

    /**
     * 退出登录（服务端）
     *
     * @return 操作结果json
     */
    Observable<String> requestLogout();

    /**
     * 上传头像
     *
     * @param imagePath 图片路径
     * @return 操作结果json
     */
    Observable<String> uploadAvatar(String imagePath);


    /**
     * 更新个人资料
     *
     * @param params 编辑请求参数
     * @return 返回操作结果json
     */
    Observable<String> updateProfile(HashMap<String, Object> params);

    /**
     * 获取缓存时间
     *
     * @return 缓存时间
     */
    long getCacheTime();

    /**
     * 设置缓存时间
     *
     * @param mills 毫秒
     */
    void setCacheTime(long mills);

    /**
     * 获取车型
     *
     * @param cityId 城市id
     * @return 当前城市下可用车型
     */
    Observable<List<CarTypeEntity>> getCarTypes(String cityId);

    /**
     * @param params 开票参数
     * @return requestBean
     */

    Observable<RequestBean> createInvoiceRequest(SaveInvoiceParams params);

    /**
     * nowPage is passed to the remote source unchanged. Paging rules, such as whether the first
     * page is 0 or 1, are set by the server and not by the repository.
     */
    Observable<ArrayList<HistoryInvoiceEntity>> getInvoiceHistory(int nowPage);

    /**
     * nowPage is handled the same way as in getInvoiceHistory, passed through unchanged.
     */
    Observable<ArrayList<BalanceDetailEntity>> getBalanceDetails(int nowPage);

    /**
     * 首页广告
     *
     * @return 广告列表
     */
    Observable<ArrayList<HomeAdEntity>> getHomeAds();

    /**
     * 获取未读消息标签
     *
     * @return 未读消息标签
     */

    Observable<UnReadMsgEntity> getUnreadMessages();

    /**
     * 获取升级信息
     *
     * @param version 当前版本号
     * @return 升级信息
     */
    Observable<UpgradeEntity> getUpgrade(String version);


    /**
     * 获取乘客列表
     *
     * @return
     */
    Observable<List<PassengerEntity>> getPassengerList();

    /***
     * 更新本地数据
     * @param passenger
     */
    void updateLocalPassenger(PassengerEntity passenger);

    /***
     * 在真实登录之后初始化数据
     * @param passenger
     */
    void cacheLocalPassenger(PassengerEntity passenger);

    /**
     * The repository forwards this only to the local source. Remote state and the stored token are
     * not touched here.
     */
    void clearUserData();

    /**
     * 获取缓存的乘客信息
     *
     * @return entity
     */
    Observable<PassengerEntity> getPassengerCached();


    /**
     * 释放优惠券
     *
     * @param couponUuid
     * @return
     */

    Observable<RequestBean> releaseCoupon(String couponUuid);

    /**
     * 上传通话录音
     *
     * @return
     */

    Observable<RequestBean> uploadRecording(int deviceType, String deviceToken, String deviceVersion, String appVersion);

    /**
     * 绑定亲属
     *
     * @param mainNickname
     * @param subNickname
     * @param subMobile
     * @return
     */

    Observable<KinshipEntity> addFamily(String mainNickname, String subNickname, String subMobile);

    /**
     * 获取关联
     */

    Observable<KinshipListEntity> getKinshipList();

    /**
     * 获取订单
     */

    Observable<List<OrderEntity>> getMainFamilyOrders(String uuid);

    /**
     * This is the sub-account counterpart of getMainFamilyOrders. uuid goes to the remote source
     * unchanged.
     */
    Observable<List<OrderEntity>> getSubFamilyOrders(String uuid);

    /**
     * The repository forwards the uuid to the remote source and returns its result string as is.
     */
    Observable<String> cancelMainFamily(String uuid);

    /**
     * This is the sub-account counterpart of cancelMainFamily, handled the same way.
     */
    Observable<String> cancelSubFamily(String uuid);

    /**
     * 修改主账户昵称
     */
    Observable<String> editMainFamily(String uuid, String nickname);

    /**
     * 修改子账户昵称
     */
    Observable<String> editSubFamily(String uuid, String nickname);

    /**
     * Bank card operations from here to checkBankCardRecharge all go to the remote source in the
     * repository. None of them touches the local bank cache.
     */
    Observable<List<BankCardEntity>> getBankCardList();

    /**
     * The params map is handed to the remote source as given. The repository adds no keys.
     */
    Observable<BankCardEntity> bindBank(HashMap<String, String> params);

    Observable<String> removeBank(String bankCardUuid);

    /**
     * bankAccount is passed through unchanged, and the remote source answers with a
     * BankCardEntity.
     */
    Observable<BankCardEntity> checkBankCard(String bankAccount);

    Observable<String> validateBankCode(HashMap<String, String> params);

    /**
     * 查找支付api列表
     */
    Observable<List<PayTypeEntity>> getPayTypeList();

    /**
     * idType is passed to the remote source unchanged. getPayTypeList takes no argument and is
     * forwarded separately.
     */
    Observable<List<PayTypeEntity>> getPayTypes(int idType);

    Observable<String> getFamilyTradeUrl(HashMap<String, String> params);

    Observable<String> getVerifiedStatus();

    Observable<String> getBankPayCode(HashMap<String, String> params);

    Observable<BankcardPayResult> getBankCardTradeUrl(HashMap<String, String> params);

    Observable<String> getBankCardRechargeCode(HashMap<String, String> params);

    Observable<BankcardPayResult> bankCardRecharge(HashMap<String, String> params);

    /**
     * serialNumber is forwarded unchanged to look up a recharge result.
     */
    Observable<BankcardRechargeResult> checkBankCardRecharge(String serialNumber);

    /**
     * The repository reads this value only from the local source. It is a long, and the repository
     * gives it no unit.
     */
    long getUpdateTime();

    /**
     * This is stored through the local source only. getUpdateTime reads back what is set here.
     */
    void setUpdateTime(long updateTime);

    /**
     * 兑换优惠券
     */

    Observable<List<CouponEntity>> redeemCoupon(String redeemCode);

    /**
     * couponUuids is a single String handed to the remote source unchanged. Any joining of several
     * ids into it is left to the caller.
     */
    Observable<List<CouponEntity>> getGiftCoupons(String couponUuids);

    Observable<MyOfflineEntity> getMyOffline(int nowPage);

    /**
     * page, mobile and level are forwarded unchanged to the remote source.
     */
    Observable<MyOfflineEntity> getOfflineRecord(int page, String mobile, int level);

    Observable<AutoShareEntity> getAutoShareSettings();

    /**
     * isShare is an int flag sent together with the time window. The repository does not check
     * that startTime is before endTime.
     */
    Observable<AutoShareEntity> setAutoShare(int isShare, long startTime, long endTime);

    Observable<AutoShareEntity> setAutoSharePeriod(long startTime, long endTime);

    Observable<PassUrgentListEntity> getUrgentList();

    /**
     * contactUuid, selectStatus and the contact fields go to the remote source unchanged.
     */
    Observable<AutoShareEntity> saveUrgentContact(String contactName, String contactMobile, int selectStatus, String contactUuid);

    Observable<String> getShareUrl(String carType);

    /**
     * All eight arguments are forwarded in order to the remote source. No local state is read or
     * written.
     */
    Observable<String> createRideOrder(String carType, double lng, double lat,
                                long callTime, long bookTime, boolean isPool,
                                AddressEntity start, AddressEntity end);

    Observable<String> sendAlarm(String orderUuid, String alarmAddress);

    Observable<SharePassEntity> getSharePass();

    Observable<AwardEntity> getAward();

    Observable<WithdrawEntity> getWithdraw();

    /**
     * This and getCachedBanks are synchronous and served by the local source. The repository never
     * fills this cache from getBankList, so callers must do that themselves.
     */
    void cacheBanks(List<BankEntity> banks);

    /**
     * Returns the list directly instead of wrapping it in an Observable. Whatever the local source
     * holds is what callers get.
     */
    List<BankEntity> getCachedBanks();

    /**
     * Always goes to the remote source in the repository. The result is not written to the local
     * bank cache.
     */
    Observable<List<BankEntity>> getBankList();

    /**
     * 发送提现验证码
     */

    Observable<String> sendWithdrawCode();

    /**
     * 我的奖励
     */

    Observable<List<RebateEntity>> getRebates(int nowPage);

    /**
     * The map is forwarded unchanged. The repository does not validate the amount.
     */
    Observable<String> withdrawAward(HashMap<String, Object> map);

    Observable<AwardOutEntity> getAwardOut(String cashUuid);

    /**
     * cash is sent as a String to the remote source, without being parsed locally.
     */
    Observable<String> transferAward(String cash);

    /**
     * 查询支付结果 of the order last paid with payMethod; the answer's message tells it.
     */
    Observable<RequestBean> queryPayResult(String payMethod);

    /**
     * 为订单选定优惠券和代付的亲情账户: orderUuid, couponUuid, familyAccountUuid.
     */
    Observable<String> updateCoupon(RequestParams params);
}
