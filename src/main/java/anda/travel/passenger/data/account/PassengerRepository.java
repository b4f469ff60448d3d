/*
 * Acts as the single passenger account repository. It chooses, method by method, between an
 * injected local source and an injected remote source, and it writes the preferences used for
 * requests. Login, getPassenger and refreshPassenger are the paths that combine both sources:
 * remote results are written back to the local source, and login also stores the token, uuid and
 * mobile through RetrofitRequestTool before it posts a LoginEvent. getPassenger reads the local
 * source before the remote one, unless useRemoteOnly is set. Login state comes from the local
 * source and gates getPassenger and requestLogout. Most other Observable methods go straight to
 * the remote source, and a few synchronous getters and setters go straight to the local source.
 */
package anda.travel.passenger.data.account;

import anda.travel.network.RequestBean;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.network.RequestParams;
import anda.travel.passenger.data.factory.PassengerRemoteSource;
import anda.travel.passenger.data.local.PassengerLocalSource;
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
import anda.travel.passenger.event.LoginEvent;
import anda.travel.utils.PreferenceHelper;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 乘客账户数据仓库 缓存策略
 */
@Singleton
public class PassengerRepository implements PassengerDataSource {

    /**
     * Held as the interface type, so any remote source assigned here must implement every
     * PassengerDataSource method.
     */
    private final PassengerDataSource remoteSource;
    /**
     * This is the only source asked for login state, cache and update times, the passenger list
     * and cached banks.
     */
    private final PassengerDataSource localSource;

    /**
     * Read only by getPassenger. When true, the local read is skipped and the remote result is not
     * cached.
     */
    private boolean useRemoteOnly = false;
    /**
     * This is where saveLoginInfo writes the token, uuid and phone. Replacing it with setPrefs
     * sends later writes to the new instance, while earlier values stay in the old one.
     */
    private PreferenceHelper prefs;

    /**
     * The concrete local and remote types are injected but stored as the interface, so every later
     * call goes through the PassengerDataSource contract.
     */
    @Inject
    public PassengerRepository(
            PassengerLocalSource localSource,
            PassengerRemoteSource remoteSource,
            PreferenceHelper prefs
    ) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.prefs = prefs;
    }

    /**
     * Exposes the same instance that login writes to, so callers can read the saved token, uuid
     * and phone from it.
     */
    public PreferenceHelper getPrefs() {
        return prefs;
    }

    /**
     * This does not copy values from the previous instance, so data saved before the call stays
     * behind.
     */
    public void setPrefs(PreferenceHelper prefs) {
        this.prefs = prefs;
    }

    /**
     * Like most Observable methods below, this passes straight to the remote source with no
     * caching or login check.
     */
    @Override
    public Observable<String> getVerifyCode(String phone) {
        return remoteSource.getVerifyCode(phone);
    }

    @Override
    public void clearUserData() {
        // Only the local source is cleared. The remote source, the prefs and useRemoteOnly are not
        // touched.
        localSource.clearUserData();
    }

    @Override
    public Observable<PassengerEntity> getPassengerCached() {
        // Unlike getPassenger, this does no login check and never falls back to the remote source.
        return localSource.getPassengerCached();
    }

    @Override
    public Observable<PassengerEntity> loginWithParams(HashMap<String, Object> map, Context context) {
        // doOnNext runs saveLoginInfo before each passenger reaches the subscriber, so everything
        // is already saved when onNext fires. If the remote call errors, nothing is saved.
        return remoteSource.loginWithParams(map, context)
                .doOnNext(passenger -> saveLoginInfo(passenger));
    }

    /**
     * 保存登录信息
     *
     * @param passenger 用户信息
     */
    private void saveLoginInfo(PassengerEntity passenger) {
        // The steps run in this order so that the LoginEvent is posted only after the cache and
        // the three preference values are written. passenger must not be null, since its getters
        // are called directly.
        localSource.cachePassenger(passenger);
        saveToken(passenger.getToken());
        RetrofitRequestTool.saveUuid(prefs, passenger.getUuid());
        RetrofitRequestTool.savePhone(prefs, passenger.getMobile());
        /**发送登录成功的消息*/
        EventBus.getDefault().post(new LoginEvent(1));
    }

    /**
     * The token goes into the same prefs as the uuid and phone, through RetrofitRequestTool.
     */
    private void saveToken(String tokenId) {
        RetrofitRequestTool.saveToken(prefs, tokenId);
    }


    /**
     * 获取登录的乘客信息
     *
     * @return 用户信息
     */
    @Override
    public Observable<PassengerEntity> getPassenger() {
        // When not logged in, neither source is queried and Observable.empty() is returned in their
        // place.
        if (!this.isLoggedIn()) {
            return Observable.empty();
        }

        // Remote-only mode returns the raw remote Observable, so a fresh result here is not
        // written back to the local source.
        if (useRemoteOnly) {
            return remoteSource.getPassenger();
        }

        // concat subscribes to remote only after this local Observable completes. If local emits a
        // non-null passenger first, takeFirst stops there and no remote request is made. If local
        // errors, the error ends the stream and remote is never tried.
        Observable<PassengerEntity> memory = localSource.getPassenger();
        // Only reached when the local read gave no non-null passenger. Each remote hit is cached
        // before takeFirst sees it. Errors are printed and still passed on to the subscriber. If
        // remote also gives no non-null passenger, the result completes without emitting.
        Observable<PassengerEntity> remote = remoteSource
                .getPassenger()
                .doOnNext(localSource::cachePassenger) // 成功的结果缓存到本地
                .doOnError(Throwable::printStackTrace);

        // isPassengerPresent is the predicate given to takeFirst. It is false only for a null passenger.
        return Observable
                .concat(memory, remote)
                .takeFirst(PassengerRepository::isPassengerPresent);
    }

    // 过滤空的乘客信息
    private static Boolean isPassengerPresent(PassengerEntity passenger) {
        return passenger != null;
    }

    /**
     * 刷新用户信息
     *
     * @return 刷新用户信息
     */
    @Override
    public Observable<PassengerEntity> refreshPassenger() {
        // This always reads the remote source, even when useRemoteOnly is false, and then
        // overwrites the local copy with each result.
        return remoteSource.refreshPassenger() //
                .doOnNext(localSource::cachePassenger);
    }

    /**
     * 清理缓存
     */
    @Override
    public void clearCache() {
        // Both sources are cleared, remote first and then local. The login token in prefs is left
        // as it is.
        remoteSource.clearCache();
        localSource.clearCache();
    }

    @Override
    public void cachePassenger(PassengerEntity passenger) {
    }

    /**
     * 退出登录
     */
    @Override
    public void logout() {

    }

    /**
     * 是否已登录
     *
     * @return true已登录
     */
    @Override
    public boolean isLoggedIn() {
        // Login state comes only from the local source. getPassenger and requestLogout both depend on
        // it.
        return localSource.isLoggedIn();
    }

    /**
     * 是否只访问远程数据
     *
     * @param useRemoteOnly true只访问远程
     */
    @Override
    public void setRemoteOnly(boolean useRemoteOnly) {
        // Affects only later calls to getPassenger, because no other method reads this flag.
        this.useRemoteOnly = useRemoteOnly;
    }

    /**
     * 退出登录（服务端）
     *
     * @return 操作结果json
     */
    @Override
    public Observable<String> requestLogout() {
        // The remote logout is requested only when logged in. Otherwise Observable.empty() is returned.
        if (this.isLoggedIn()) {
            return remoteSource.requestLogout();
        }
        return Observable.empty();
    }

    /**
     * 上传头像
     *
     * @param imagePath 图片路径
     * @return 操作结果json
     */
    @Override
    public Observable<String> uploadAvatar(String imagePath) {
        return remoteSource.uploadAvatar(imagePath);
    }


    /**
     * 更新个人资料
     *
     * @param params 编辑请求参数
     * @return 返回操作结果json
     */
    @Override
    public Observable<String> updateProfile(HashMap<String, Object> params) {
        return remoteSource.updateProfile(params);
    }

    /**
     * 获取缓存时间
     *
     * @return 缓存时间
     */
    @Override
    public long getCacheTime() {
        // The cache time lives only in the local source, and setCacheTime writes to the same
        // place.
        return localSource.getCacheTime();
    }

    /**
     * 设置缓存时间
     *
     * @param mills 毫秒
     */
    @Override
    public void setCacheTime(long mills) {
        localSource.setCacheTime(mills);
    }

    /**
     * 获取车型
     *
     * @param cityId 城市id
     * @return 当前城市下可用车型
     */
    @Override
    public Observable<List<CarTypeEntity>> getCarTypes(String cityId) {
        return remoteSource.getCarTypes(cityId);
    }


    /**
     * 创建订单
     */
    @Override
    public Observable<String> createRideOrder(String carType, double lng, double lat,
                                       long callTime, long bookTime, boolean isPool,
                                       AddressEntity start, AddressEntity end) {
        // The arguments are forwarded in the same order. Coordinates and times are not checked
        // locally.
        return remoteSource.createRideOrder(carType, lng, lat,
                callTime, bookTime, isPool, start, end);
    }

    /**
     * @param params 开票参数
     * @return requestBean
     */
    @Override
    public Observable<RequestBean> createInvoiceRequest(SaveInvoiceParams params) {
        return remoteSource.createInvoiceRequest(params);
    }

    /**
     * 历史发票
     *
     * @param nowPage
     */
    @Override
    public Observable<ArrayList<HistoryInvoiceEntity>> getInvoiceHistory(int nowPage) {
        return remoteSource.getInvoiceHistory(nowPage);
    }

    /**
     * 余额明细
     *
     * @param nowPage
     * @return
     */
    @Override
    public Observable<ArrayList<BalanceDetailEntity>> getBalanceDetails(int nowPage) {
        return remoteSource.getBalanceDetails(nowPage);
    }

    /**
     * 首页广告
     *
     * @return 广告列表
     */
    @Override
    public Observable<ArrayList<HomeAdEntity>> getHomeAds() {
        return remoteSource.getHomeAds();
    }

    /**
     * 获取未读消息标签
     *
     * @return 未读消息标签
     */
    @Override
    public Observable<UnReadMsgEntity> getUnreadMessages() {
        return remoteSource.getUnreadMessages();
    }


    /**
     * 获取升级信息
     *
     * @param version 当前版本号
     * @return 升级信息
     */
    @Override
    public Observable<UpgradeEntity> getUpgrade(String version) {
        return remoteSource.getUpgrade(version);
    }

    /**
     * 获取多账户信息
     */
    @Override
    public Observable<List<PassengerEntity>> getPassengerList() {
        // The list of accounts is read only from the local source, so it has no network fallback.
        return localSource.getPassengerList();
    }

    /***
     * 更新本地数据
     * @param passenger
     */
    @Override
    public void updateLocalPassenger(PassengerEntity passenger) {
        // This and cacheLocalPassenger both write only to the local source. Neither writes to
        // prefs or posts a LoginEvent.
        localSource.updateLocalPassenger(passenger);
    }

    /***
     * 在真实登录之后初始化数据
     *
     * @param passenger
     */
    @Override
    public void cacheLocalPassenger(PassengerEntity passenger) {
        localSource.cacheLocalPassenger(passenger);
    }

    /**
     * 释放优惠券
     *
     * @param couponUuid
     * @return
     */
    @Override
    public Observable<RequestBean> releaseCoupon(String couponUuid) {
        return remoteSource.releaseCoupon(couponUuid);
    }

    /**
     * 上传通话录音
     *
     * @return
     */

    @Override
    public Observable<RequestBean> uploadRecording(int deviceType, String deviceToken, String deviceVersion, String appVersion) {
        return remoteSource.uploadRecording(deviceType, deviceToken, deviceVersion, appVersion);
    }

    /**
     * 绑定亲属
     *
     * @param mainNickname
     * @param subNickname
     * @param subMobile
     * @return
     */

    @Override
    public Observable<KinshipEntity> addFamily(String mainNickname, String subNickname, String subMobile) {
        return remoteSource.addFamily(mainNickname, subNickname, subMobile);
    }

    /**
     * 获取关联
     */

    @Override
    public Observable<KinshipListEntity> getKinshipList() {
        return remoteSource.getKinshipList();
    }

    /**
     * 获取订单
     */

    @Override
    public Observable<List<OrderEntity>> getMainFamilyOrders(String uuid) {
        return remoteSource.getMainFamilyOrders(uuid);
    }

    @Override
    public Observable<List<OrderEntity>> getSubFamilyOrders(String uuid) {
        return remoteSource.getSubFamilyOrders(uuid);
    }

    @Override
    public Observable<String> cancelMainFamily(String uuid) {
        return remoteSource.cancelMainFamily(uuid);
    }

    @Override
    public Observable<String> cancelSubFamily(String uuid) {
        return remoteSource.cancelSubFamily(uuid);
    }


    /**
     * 修改主账户昵称
     */
    @Override
    public Observable<String> editMainFamily(String uuid, String nickname) {
        return remoteSource.editMainFamily(uuid, nickname);
    }

    /**
     * 修改子账户昵称
     */
    @Override
    public Observable<String> editSubFamily(String uuid, String nickname) {
        return remoteSource.editSubFamily(uuid, nickname);
    }

    @Override
    public Observable<List<BankCardEntity>> getBankCardList() {
        return remoteSource.getBankCardList();
    }

    @Override
    public Observable<BankCardEntity> bindBank(HashMap<String, String> params) {
        return remoteSource.bindBank(params);
    }

    @Override
    public Observable<String> removeBank(final String bankCardUuid) {
        return remoteSource.removeBank(bankCardUuid);
    }

    @Override
    public Observable<BankCardEntity> checkBankCard(String bankAccount) {
        return remoteSource.checkBankCard(bankAccount);
    }

    @Override
    public Observable<String> validateBankCode(HashMap<String, String> params) {
        return remoteSource.validateBankCode(params);
    }

    /**
     * 查找支付api列表
     */
    @Override
    public Observable<List<PayTypeEntity>> getPayTypeList() {
        return remoteSource.getPayTypeList();
    }

    @Override
    public Observable<List<PayTypeEntity>> getPayTypes(int idType) {
        return remoteSource.getPayTypes(idType);
    }

    @Override
    public Observable<String> getFamilyTradeUrl(HashMap<String, String> params) {
        return remoteSource.getFamilyTradeUrl(params);
    }

    @Override
    public Observable<String> getVerifiedStatus() {
        return remoteSource.getVerifiedStatus();
    }

    @Override
    public Observable<String> getBankPayCode(HashMap<String, String> params) {
        return remoteSource.getBankPayCode(params);
    }

    @Override
    public Observable<BankcardPayResult> getBankCardTradeUrl(HashMap<String, String> params) {
        return remoteSource.getBankCardTradeUrl(params);
    }

    @Override
    public Observable<String> getBankCardRechargeCode(HashMap<String, String> params) {
        return remoteSource.getBankCardRechargeCode(params);
    }

    @Override
    public Observable<BankcardPayResult> bankCardRecharge(HashMap<String, String> params) {
        return remoteSource.bankCardRecharge(params);
    }

    @Override
    public Observable<BankcardRechargeResult> checkBankCardRecharge(String serialNumber) {
        return remoteSource.checkBankCardRecharge(serialNumber);
    }

    @Override
    public long getUpdateTime() {
        // getUpdateTime and setUpdateTime share storage in the local source.
        return localSource.getUpdateTime();
    }

    @Override
    public void setUpdateTime(long updateTime) {
        localSource.setUpdateTime(updateTime);
    }


    /**
     * 兑换优惠券
     */
    @Override
    public Observable<List<CouponEntity>> redeemCoupon(String redeemCode) {
        return remoteSource.redeemCoupon(redeemCode);
    }

    @Override
    public Observable<List<CouponEntity>> getGiftCoupons(String couponUuids) {
        return remoteSource.getGiftCoupons(couponUuids);
    }

    @Override
    public Observable<MyOfflineEntity> getMyOffline(int nowPage) {
        return remoteSource.getMyOffline(nowPage);
    }

    @Override
    public Observable<MyOfflineEntity> getOfflineRecord(int page, String mobile, int level) {
        return remoteSource.getOfflineRecord(page, mobile, level);
    }

    @Override
    public Observable<AutoShareEntity> getAutoShareSettings() {
        return remoteSource.getAutoShareSettings();
    }

    @Override
    public Observable<AutoShareEntity> setAutoShare(int isShare, long startTime, long endTime) {
        return remoteSource.setAutoShare(isShare, startTime, endTime);
    }

    @Override
    public Observable<AutoShareEntity> setAutoSharePeriod(long startTime, long endTime) {
        return remoteSource.setAutoSharePeriod(startTime, endTime);
    }

    @Override
    public Observable<PassUrgentListEntity> getUrgentList() {
        return remoteSource.getUrgentList();
    }

    @Override
    public Observable<AutoShareEntity> saveUrgentContact(String contactName, String contactMobile, int selectStatus, String contactUuid) {
        return remoteSource.saveUrgentContact(contactName, contactMobile, selectStatus, contactUuid);
    }

    @Override
    public Observable<String> getShareUrl(String carType) {
        return remoteSource.getShareUrl(carType);
    }

    @Override
    public Observable<String> sendAlarm(String orderUuid, String alarmAddress) {
        return remoteSource.sendAlarm(orderUuid, alarmAddress);
    }

    @Override
    public Observable<SharePassEntity> getSharePass() {
        return remoteSource.getSharePass();
    }

    @Override
    public Observable<AwardEntity> getAward() {
        return remoteSource.getAward();
    }

    @Override
    public Observable<WithdrawEntity> getWithdraw() {
        return remoteSource.getWithdraw();
    }

    @Override
    public void cacheBanks(List<BankEntity> banks) {
        // This and getCachedBanks are synchronous local calls, while getBankList below goes to the
        // remote source and does not fill this cache.
        localSource.cacheBanks(banks);
    }

    @Override
    public List<BankEntity> getCachedBanks() {
        return localSource.getCachedBanks();
    }

    @Override
    public Observable<List<BankEntity>> getBankList() {
        return remoteSource.getBankList();
    }


    /**
     * 发送提现验证码
     */

    @Override
    public Observable<String> sendWithdrawCode() {
        return remoteSource.sendWithdrawCode();
    }

    /**
     * 我的奖励
     */

    @Override
    public Observable<List<RebateEntity>> getRebates(int nowPage) {
        return remoteSource.getRebates(nowPage);
    }

    @Override
    public Observable<String> withdrawAward(HashMap<String, Object> map) {
        return remoteSource.withdrawAward(map);
    }

    @Override
    public Observable<AwardOutEntity> getAwardOut(String cashUuid) {
        return remoteSource.getAwardOut(cashUuid);
    }

    @Override
    public Observable<String> transferAward(String cash) {
        return remoteSource.transferAward(cash);
    }

    /**
     * The remote answer is returned as a RequestBean with no local processing.
     */
    @Override
    public Observable<RequestBean> queryPayResult(String payMethod) {
        return remoteSource.queryPayResult(payMethod);
    }

    @Override
    public Observable<String> updateCoupon(RequestParams params) {
        // The RequestParams object is forwarded as built by the caller.
        return remoteSource.updateCoupon(params);
    }
}
