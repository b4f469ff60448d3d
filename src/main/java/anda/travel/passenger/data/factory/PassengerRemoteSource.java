/*
 * Builds passenger-side requests for login, profile, invoices, family accounts, bank cards,
 * payments, coupons, awards and ride sharing, and hands them to two injected API interfaces that
 * return rx Observables. Many methods start from the map given by
 * UserLocationParams.getLocationParams, add their own keys and pass the whole map to the API.
 * Several of them return Observable.empty() when that map is null, so the subscriber just sees
 * completion and no request is built. getPassenger shares one user-info Observable for a short
 * window through the volatile passengerCache and cacheTime fields, and clearCache drops it.
 */
package anda.travel.passenger.data.factory;

import anda.travel.network.RequestBean;
import anda.travel.network.RetrofitUtil;
import anda.travel.network.RequestParams;
import anda.travel.passenger.api.FeedbackApi;
import anda.travel.passenger.api.PassengerApi;
import anda.travel.passenger.config.AppConfig;
import anda.travel.passenger.data.account.PassengerDataSource;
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
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.utils.DeviceUtils;
import anda.travel.utils.encrypt.Md5Util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * Remote data source that forwards to FeedbackApi and PassengerApi. The members that keep local state
 * are empty or return constants here.
 */
public class PassengerRemoteSource implements PassengerDataSource {
    /**
     * API client for verify codes, login, share URLs, car types, ride orders, alarms, home ads,
     * upgrade checks, auto-share settings and urgent contacts.
     */
    private final FeedbackApi travelApi;
    /**
     * API client for user info, logout, profile, invoices, balance, family accounts, bank cards,
     * payment, coupons, invites and awards.
     */
    private final PassengerApi userApi;
    /**
     * The user-info Observable that getPassenger hands out. It is volatile so the unlocked read in
     * getPassenger sees an instance set under the lock, and clearCache sets it back to null.
     */
    private volatile Observable<PassengerEntity> passengerCache;
    /**
     * Wall-clock millis at which passengerCache was last built. getPassenger builds a new one once
     * more than 3000 ms have passed.
     */
    private volatile long cacheTime;
    /**
     * Read only by getDeviceId, to look up the telephony service.
     */
    private final Context context;
    /**
     * Gives the base parameter map that most request builders extend in place before sending.
     */
    private final UserLocationParams locationParams;
    private final AppConfig appConfig;
    /**
     * Only stores its arguments and sends no request.
     */
    @Inject
    PassengerRemoteSource(FeedbackApi travelApi, PassengerApi userApi, AppConfig appConfig, Context context, UserLocationParams locationParams){
        this.travelApi = travelApi;
        this.userApi = userApi;
        this.context = context;
        this.appConfig = appConfig;
        this.locationParams = locationParams;
    }

    @Override
    public void setUpdateTime(long time) {

    }

    @Override
    public void cachePassenger(PassengerEntity passenger) {

    }

    @Override
    public void cacheLocalPassenger(PassengerEntity localPassenger) {

    }

    /**
     * Always answers false here, whatever the stored token holds.
     */
    @Override
    public boolean isLoggedIn() {
        return false;
    }

    @Override
    public void setCacheTime(long cacheTime) {

    }

    @Override
    public long getCacheTime() {
        return 0;
    }

    @Override
    public void logout() {

    }

    @Override
    public void clearUserData() {

    }

    @Override
    public long getUpdateTime() {
        return 0;
    }

    /**
     * Returns null rather than an empty list, so callers must check for null.
     */
    @Override
    public List<BankEntity> getCachedBanks() {
        return null;
    }

    @Override
    public void cacheBanks(List<BankEntity> banks) {

    }

    @Override
    public void setRemoteOnly(boolean enabled) {

    }

    @Override
    public Observable<String> getVerifyCode(String phone) {
        return this.travelApi.getVerifyCode(1, phone);
    }

    /**
     * Writes device and client fields into the caller's own map before sending it, so the caller
     * sees the changes afterwards. Any values it already had for these five keys are overwritten.
     */
    @Override
    public Observable<PassengerEntity> loginWithParams(HashMap<String, Object> params, Context context) {
        params.put("deviceType", "1");
        params.put("appVersion", "1.2.0");
        // For example, model X1 on SDK level 30 gives "X1 - 30".
        params.put("deviceVersion", Build.MODEL + " - " + Build.VERSION.SDK_INT);
        // Uses the context passed to this call, not the injected one.
        params.put("deviceToken", DeviceUtils.getDeviceToken(context));
        params.put("source", 1);
        return this.travelApi.login(params);
    }

    /**
     * Uses double-checked locking so that callers arriving within the same 3 s window get the same
     * shared Observable.
     */
    @Override
    public Observable<PassengerEntity> getPassenger() {
        // Reuses the shared user-info request for up to 3 seconds
        // Read once into cached, so a clearCache on another thread can't make this return null.
        Observable<PassengerEntity> cached = passengerCache;
        // Fast path without the lock. For example, with cacheTime 10000 and now at 12500, 13000 <
        // 12500 is false, so the cached instance is returned; at 13001 the check passes and a
        // rebuild is attempted.
        if(cached == null || cacheTime + 3000 < System.currentTimeMillis()){
            // Only one thread may rebuild at a time, so callers that all find the cache stale
            // start a single new request.
            synchronized (this){
                cached = passengerCache;
                // Checked again because another thread may have rebuilt the cache while this one
                // waited for the lock.
                if(cached == null || cacheTime + 3000 < System.currentTimeMillis()){
                    cacheTime = System.currentTimeMillis();
                    // share() lets concurrent subscribers to this instance join one running
                    // request. A subscriber that arrives after it has finished starts a new
                    // request through the same instance.
                    cached = passengerCache = userApi.getUserInfo().share();
                }
            }
        }
        return cached;
    }

    /**
     * Always builds a new request and neither reads nor replaces passengerCache. A later
     * getPassenger inside the 3 s window can still return the older shared instance.
     */
    @Override
    public Observable<PassengerEntity> refreshPassenger() {
        return userApi.getUserInfo();
    }


    /**
     * Leaves cacheTime as it is. The null check in getPassenger is enough to force a rebuild on
     * the next call.
     */
    @Override
    public void clearCache() {
        passengerCache = null;
    }

    @Override
    public void updateLocalPassenger(PassengerEntity passenger) {

    }

    /**
     * Sends only the location map. If the map is null, the result completes with no item and no
     * logout request is made.
     */
    @Override
    public Observable<String> requestLogout() {
        HashMap<String, Object> params = locationParams.getLocationParams();
        if (params == null) {
            return Observable.empty();
        }
        return this.userApi.logout(params);
    }


    /**
     * No passenger history is kept on this side, so this completes at once with no item.
     */
    @Override
    public Observable<List<PassengerEntity>> getPassengerList() {
        return Observable.empty();
    }

    /**
     * No selected passenger is kept here either, so this also completes empty.
     */
    @Override
    public Observable<PassengerEntity> getPassengerCached() {
        return Observable.empty();
    }

    /**
     * Wraps the file at imagePath as a multipart part named "avatar". The path is not checked
     * here.
     */
    @Override
    public Observable<String> uploadAvatar(String imagePath) {
        MultipartBody.Part icon = RetrofitUtil.getRequestPart("avatar", new File(imagePath));
        return this.userApi.uploadSetting(icon);
    }

    @Override
    public Observable<String> updateProfile(HashMap<String, Object> params) {
        return this.userApi.updateSetting(params);
    }

    @Override
    public Observable<String> getShareUrl(String carType) {
        return this.travelApi.getShareUrl(carType);
    }

    @Override
    public Observable<List<CarTypeEntity>> getCarTypes(String cityCode) {
        return this.travelApi.getCarTypes(cityCode);
    }

    /**
     * The adcode comes from the location map and is cast to String. isPool becomes 2 for a pooled
     * ride and 1 otherwise, and the coordinates are read from the start and end addresses.
     */
    @Override
    public Observable<String> createRideOrder(String carType, double lng, double lat, long callTime, long bookTime, boolean isPool, AddressEntity start, AddressEntity end) {
        HashMap<String, Object> params = locationParams.getLocationParams();
        return this.travelApi.createRideOrder(carType, lng, lat, callTime, bookTime, (String) params.get("adcode"), isPool ? 2 : 1,
                start.getLng(), start.getLat(), end.getLng(), end.getLat());
    }

    /**
     * orderUuid is left out when null, while alarmAddress is always put, even when it is null.
     */
    @Override
    public Observable<String> sendAlarm(String orderUuid, String alarmAddress) {
        HashMap<String, Object> params = locationParams.getLocationParams();
        if(orderUuid != null){
            params.put("orderUuid", orderUuid);
        }
        params.put("alarmAddress", alarmAddress);
        return this.travelApi.sendAlarm(params);
    }

    /**
     * Starts from a fresh map, not the location map.
     */
    @Override
    public Observable<RequestBean> createInvoiceRequest(SaveInvoiceParams request) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", request.getType());
        // Type 1 sends orderUuids and any other type sends money instead. For example, type 2 with
        // headerType 1 sends money and headerType, but no orderUuids and no dutyParagraph.
        if (request.getType() == 1) {
            params.put("orderUuids", request.getOrderUuids());
        } else {
            params.put("money", request.getMoney());
        }
        params.put("header", request.getHeader());
        params.put("content", request.getContent());
        params.put("recipient", request.getRecipient());
        params.put("mobile", request.getMobile());
        params.put("area", request.getArea());
        params.put("detailAddress", request.getDetailAddress());
        // A headerType of 0 counts as unset and is left out.
        if(request.getHeaderType() != 0) {
            params.put("headerType", request.getHeaderType());
        }
        // dutyParagraph goes out only when headerType is 2 and the text is non-empty.
        if(request.getHeaderType() == 2 && !TextUtils.isEmpty(request.getDutyParagraph())){
            params.put("dutyParagraph", request.getDutyParagraph());
        }
        return userApi.addInvoice(params);
    }

    @Override
    public Observable<ArrayList<HistoryInvoiceEntity>> getInvoiceHistory(int pageNum) {
        return userApi.getInvoiceHistory(pageNum);
    }

    @Override
    public Observable<ArrayList<BalanceDetailEntity>> getBalanceDetails(int pageNum) {
        return userApi.getBalanceDetails(pageNum);
    }

    @Override
    public Observable<ArrayList<HomeAdEntity>> getHomeAds() {
        return this.travelApi.getHomeAds();
    }


    @Override
    public Observable<UnReadMsgEntity> getUnreadMessages() {
        return this.userApi.getUnreadMsgCount();
    }

    /**
     * Adds the platform, the caller's version and a fixed type 1 to the location map. A null map
     * gives an empty Observable and no request.
     */
    @Override
    public Observable<UpgradeEntity> getUpgrade(String versionCode) {
        HashMap<String, Object> params = locationParams.getLocationParams();
        if (params == null) {
            return Observable.empty();
        }
        params.put("platform", "android");
        params.put("versionNo", versionCode);
        params.put("type", 1);
        return this.travelApi.checkUpgrade(params);
    }

    @Override
    public Observable<RequestBean> releaseCoupon(String couponUuid) {
        return userApi.releaseCoupon(couponUuid);
    }

    /**
     * Copies the four device fields into the location map. They overwrite any location entries
     * with the same keys.
     */
    @Override
    public Observable<RequestBean> uploadRecording(int deviceType, String deviceToken, String deviceVersion, String appVersion) {
        HashMap<String, Object> params = locationParams.getLocationParams();
        if (params == null) {
            return Observable.empty();
        }
        params.put("deviceType", deviceType);
        params.put("appVersion", appVersion);
        params.put("deviceVersion", deviceVersion);
        params.put("deviceToken", deviceToken);
        return userApi.uploadRecording(params);
    }

    @Override
    public Observable<KinshipEntity> addFamily(String mainNickname, String subNickname, String subMobile) {
        return userApi.addFamily(mainNickname, subNickname, subMobile);
    }

    @Override
    public Observable<KinshipListEntity> getKinshipList() {
        return userApi.getFamilyList();
    }

    @Override
    public Observable<List<OrderEntity>> getMainFamilyOrders(String uuid) {
        return userApi.getMainFamilyOrders(uuid);
    }

    @Override
    public Observable<List<OrderEntity>> getSubFamilyOrders(String uuid) {
        return userApi.getSubFamilyOrders(uuid);
    }

    @Override
    public Observable<String> cancelMainFamily(String uuid) {
        return userApi.cancelMainFamily(uuid);
    }

    @Override
    public Observable<String> cancelSubFamily(String uuid) {
        return this.userApi.cancelSubFamily(uuid);
    }

    @Override
    public Observable<String> editMainFamily(String uuid, String nickname) {
        return userApi.editMainFamily(uuid, nickname);
    }

    @Override
    public Observable<String> editSubFamily(String uuid, String nickname) {
        return userApi.editSubFamily(uuid, nickname);
    }

    /**
     * Calls getBankList on the API, while getBankList here calls getCommonBankList.
     */
    @Override
    public Observable<List<BankCardEntity>> getBankCardList() {
        return this.userApi.getBankList();
    }

    @Override
    public Observable<BankCardEntity> bindBank(HashMap<String, String> params) {
        return userApi.bindBank(params);
    }

    @Override
    public Observable<String> removeBank(String bankCardUuid) {
        return userApi.removeBank(bankCardUuid);
    }

    @Override
    public Observable<BankCardEntity> checkBankCard(String bankAccount) {
        return userApi.checkBankCard(bankAccount);
    }

    @Override
    public Observable<String> validateBankCode(HashMap<String, String> params) {
        return userApi.validateBankCode(params);
    }

    @Override
    public Observable<List<PayTypeEntity>> getPayTypeList() {
        return userApi.getPayTypes();
    }

    /**
     * Builds a fresh map without location fields, and versionCode is the constant 120.
     */
    @Override
    public Observable<List<PayTypeEntity>> getPayTypes(int orderType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", orderType);
        params.put("versionCode", 120);
        return this.userApi.getPayTypesWithParams(params);
    }

    /**
     * The caller's entries are put after the location entries, so on a shared key the caller's
     * value wins.
     */
    @Override
    public Observable<String> getFamilyTradeUrl(HashMap<String, String> params) {
        HashMap<String, Object> locationParams = this.locationParams.getLocationParams();
        locationParams.putAll(params);
        return this.userApi.getFamilyTradeUrl(locationParams);
    }

    @Override
    public Observable<String> getVerifiedStatus() {
        return this.userApi.getVerifiedStatus();
    }


    @Override
    public Observable<String> getBankPayCode(HashMap<String, String> params) {
        return this.userApi.getBankPayCode(params);
    }

    /**
     * Merges the same way as getFamilyTradeUrl, with the caller's keys overriding the location
     * keys.
     */
    @Override
    public Observable<BankcardPayResult> getBankCardTradeUrl(HashMap<String, String> params) {
        HashMap<String, Object> locationParams = this.locationParams.getLocationParams();
        locationParams.putAll(params);
        return this.userApi.getBankCardTradeUrl(locationParams);
    }

    @Override
    public Observable<String> getBankCardRechargeCode(HashMap<String, String> params) {
        return this.userApi.getBankCardRechargeCode(params);
    }

    /**
     * Merges the same way, with caller keys last, before the recharge call.
     */
    @Override
    public Observable<BankcardPayResult> bankCardRecharge(HashMap<String, String> params) {
        HashMap<String, Object> locationParams = this.locationParams.getLocationParams();
        locationParams.putAll(params);
        return this.userApi.bankCardRecharge(locationParams);
    }

    @Override
    public Observable<String> withdrawAward(HashMap<String, Object> params) {
        return this.userApi.withdrawAward(params);
    }

    /**
     * Sends only the serial number, with no location fields.
     */
    @Override
    public Observable<BankcardRechargeResult> checkBankCardRecharge(String serialNumber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("serialNumber", serialNumber);
        return this.userApi.checkBankCardRecharge(params);
    }

    /**
     * A null location map gives an empty result and no redeem request.
     */
    @Override
    public Observable<List<CouponEntity>> redeemCoupon(final String redeemCode) {
        HashMap<String, Object> params = locationParams.getLocationParams();
        if (params == null) {
            return Observable.empty();
        }
        params.put("redeemCode", redeemCode);
        return this.userApi.redeemCoupon(params);
    }



    @Override
    public Observable<List<CouponEntity>> getGiftCoupons(String couponUuids) {
        return this.userApi.getGiftCoupons(couponUuids);
    }

    @Override
    public Observable<MyOfflineEntity> getMyOffline(int pageNum) {
        return userApi.getInviteList(pageNum);
    }

    /**
     * Passes page, mobile and level through unchanged to the subordinate list call.
     */
    @Override
    public Observable<MyOfflineEntity> getOfflineRecord(int page, String mobile,  int level) {
        return userApi.getSubordinateList(page, mobile, level);
    }

    @Override
    public Observable<AutoShareEntity> getAutoShareSettings() {
        return travelApi.getAutoShare();
    }

    @Override
    public Observable<AutoShareEntity> setAutoShare(int isShare, long startTime, long endTime) {
        HashMap<String, Object> params = new HashMap<>();
        // Same endpoint as setAutoSharePeriod, but this call also sends isShare.
        params.put("isShare", isShare);
        params.put("startPeriod", startTime);
        params.put("endPeriod", endTime);
        return this.travelApi.setAutoShare(params);
    }

    /**
     * Leaves isShare out, so the server receives only the two period bounds.
     */
    @Override
    public Observable<AutoShareEntity> setAutoSharePeriod(long startTime, long endTime) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("startPeriod", startTime);
        params.put("endPeriod", endTime);
        return this.travelApi.setAutoShare(params);
    }

    @Override
    public Observable<PassUrgentListEntity> getUrgentList() {
        return this.travelApi.getUrgentList();
    }


    /**
     * A selectStatus of 0 counts as unset and is left out. contactUuid is sent only when
     * non-empty, so a call without it carries just the name and mobile.
     */
    @Override
    public Observable<AutoShareEntity> saveUrgentContact(String contactName, String contactMobile, int selectStatus, String contactUuid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("contactName", contactName);
        params.put("contactMobile", contactMobile);
        if (selectStatus != 0) {
            params.put("selectStatus", selectStatus);
        }
        if (!TextUtils.isEmpty(contactUuid)) {
            params.put("contactUuid", contactUuid);
        }
        return this.travelApi.saveUrgentContact(params);
    }

    @Override
    public Observable<SharePassEntity> getSharePass() {
        return this.userApi.getShareId();
    }

    @Override
    public Observable<AwardEntity> getAward() {
        return userApi.getAwardInfo();
    }

    @Override
    public Observable<WithdrawEntity> getWithdraw() {
        return userApi.getWithdrawInfo();
    }
    @Override
    public Observable<List<BankEntity>> getBankList() {
        return userApi.getCommonBankList();
    }

    @Override
    public Observable<String> sendWithdrawCode() {
        return this.userApi.sendWithdrawCode();
    }

    /**
     * Formats mobile, nonce and key into one query-style string, hashes it with Md5Util and
     * upper-cases the hex result. For phone p and salt s, the hashed input is
     * "mobile=p&noncestr=s&key=" followed by the key.
     */
    public static String signRequest(String phone, String salt) {
        String signFormat = "mobile=%s&noncestr=%s&key=%s";
        String PRIVATE_KEY = "YOUR_SIGN_KEY";
        String params = String.format(signFormat, phone, salt, PRIVATE_KEY);
        return Md5Util.md5(params).toUpperCase();
    }

    /**
     * Returns "" when the lookup throws, for example a SecurityException when the phone permission
     * is not granted. A null from TelephonyManager.getDeviceId is returned as is.
     */
    public String getDeviceId() {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
            // Falls back to an empty id on any failure
        }
        return deviceId;
    }

    @Override
    public Observable<List<RebateEntity>> getRebates(int pageNum) {
        return this.userApi.getAwardOutList(pageNum);
    }


    @Override
    public Observable<String> transferAward(String cash) {
        return userApi.transferAward(cash);
    }

    @Override
    public Observable<AwardOutEntity> getAwardOut(String cashUuid) {
        return userApi.getAwardOutDetail(cashUuid);
    }

    /**
     * Adds payType to the location map, then turns the string answer into a RequestBean.
     */
    @Override
    public Observable<RequestBean> queryPayResult(String payMethod) {
        HashMap<String, Object> params = locationParams.getLocationParams();
        params.put("payType", payMethod);
        return userApi.checkPayStatus(params).map(PassengerRemoteSource::toPayResult);
    }

    /**
     * checkPayStatus answers with the result's text as its data.
     */
    private static RequestBean toPayResult(String message) {
        // The code is always SUCCESS here, because map runs only on emitted items. A failed
        // request reaches the subscriber as an error and never passes through this method.
        RequestBean result = new RequestBean();
        result.setCode(RequestBean.SUCCESS);
        result.setMsg(message);
        return result;
    }

    /**
     * The coupon and family account are settled with the family pay request of the order.
     */
    @Override
    public Observable<String> updateCoupon(RequestParams params) {
        // The RequestParams entries are added after the location entries and override them on
        // shared keys. The merged map goes to the family trade URL call.
        HashMap<String, Object> map = locationParams.getLocationParams();
        map.putAll(params.getParams());
        return userApi.getFamilyTradeUrl(map);
    }
}
