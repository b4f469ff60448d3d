/*
 * Keeps passenger state on the device. The login token, the bank list and the passenger history
 * are stored through PreferenceHelper, while the current passenger, the selected passenger,
 * cacheTime and updateTime live only in this instance's fields. getPassengerList and
 * updateLocalPassenger share a lazily loaded historyPassengers list that mirrors the stored list
 * under HISTORY_PASSENGER_KEY, and clearUserData resets both. logout and clearCache remove the
 * stored token, which isLoggedIn then reads back as empty. The request methods from
 * refreshPassenger onward return null instead of an Observable.
 */
package anda.travel.passenger.data.local;

import anda.travel.network.RequestBean;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.network.RequestParams;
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
import anda.travel.utils.PreferenceHelper;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Implements the same data-source contract as the remote source, but only the caching, history and
 * token members do any work.
 */
public class PassengerLocalSource implements PassengerDataSource {
    private long cacheTime;
    private long updateTime;
    /**
     * Store for the token (through RetrofitRequestTool), the "banklist" entry and the passenger
     * history.
     */
    private PreferenceHelper storage;
    /**
     * Storage key of the passenger history list.
     */
    public final static String HISTORY_PASSENGER_KEY = "UserLocalSource#HISTORY_PASSENGER";
    /**
     * In-memory copy of the stored history, newest first and at most 10 entries. It is null until
     * first loaded and again after clearUserData.
     */
    private List<PassengerEntity> historyPassengers;
    /**
     * The token last read by isLoggedIn, set to null by logout.
     */
    private String token;
    /**
     * Set by cacheLocalPassenger and served by getPassengerCached. It is kept in memory only and
     * is not cleared by clearCache.
     */
    private PassengerEntity selectedPassenger;
    /**
     * Set by cachePassenger, returned by getPassenger, and compared by mobile in
     * updateLocalPassenger.
     */
    private PassengerEntity currentPassenger;

    @Inject
    public PassengerLocalSource(PreferenceHelper storage){
        this.storage = storage;
    }

    @Override
    public void cachePassenger(PassengerEntity user) {
        currentPassenger = user;
    }

    /**
     * Reads the token from storage on every call rather than trusting the field, so a token saved
     * after construction is seen. A null or empty token counts as logged out.
     */
    @Override
    public boolean isLoggedIn() {
        token = RetrofitRequestTool.getToken(storage);
        return !TextUtils.isEmpty(token);
    }

    @Override
    public void setCacheTime(long cacheTime) {
        // The value is kept in cacheTime and read back by getCacheTime. It lives only in memory and
        // starts at 0.
        this.cacheTime = cacheTime;
    }

    @Override
    public long getCacheTime() {
        return cacheTime;
    }

    @Override
    public void setUpdateTime(long updateTime) {
        // The value is kept in updateTime and read back by getUpdateTime. It lives only in memory
        // and starts at 0.
        this.updateTime = updateTime;
    }

    @Override
    public long getUpdateTime() {
        return updateTime;
    }

    @Override
    public void setRemoteOnly(boolean remoteOnly) {

    }

      /**
       * With no passenger cached, RxJava 1's just emits a single null item rather than completing
       * empty.
       */
      @Override
    public Observable<PassengerEntity> getPassenger() {
        return Observable.just(currentPassenger);
    }


    /**
     * Also logs out, so the stored token goes along with the in-memory passenger. The history list
     * and selectedPassenger are kept.
     */
    @Override
    public void clearCache() {
        logout();
        currentPassenger = null;
    }

    /**
     * Loads from storage once and then keeps returning the same list instance. If nothing is
     * stored it completes with no item, and the next call tries storage again.
     */
    @Override
    public Observable<List<PassengerEntity>> getPassengerList() {
        if (historyPassengers != null)
            return Observable.just(historyPassengers);
        historyPassengers = storage.getList(HISTORY_PASSENGER_KEY, PassengerEntity.class);
        if (historyPassengers != null)
            return Observable.just(historyPassengers);
        return Observable.empty();
    }

    /**
     * Stored under the key "banklist", which getCachedBanks reads back.
     */
    @Override
    public void cacheBanks(List<BankEntity> banks) {
        storage.put("banklist", banks);
    }

    @Override
    public List<BankEntity> getCachedBanks() {
        return storage.getList("banklist", BankEntity.class);
    }


    /**
     * Adds a passenger to the history unless its mobile matches the current passenger or any entry
     * already there. Matching is by mobile only, so an existing entry is neither moved nor
     * updated.
     */
    @Override
    public void updateLocalPassenger(PassengerEntity passenger) {
        // Loads the stored list first so a new entry is added to it rather than replacing it.
        if (historyPassengers == null) {
            historyPassengers = storage.getList(HISTORY_PASSENGER_KEY, PassengerEntity.class);
        }
        if (historyPassengers == null) {
            historyPassengers = new ArrayList<>();
        }
        if (passenger.getMobile().equals(currentPassenger.getMobile())) {
            return;
        }
        for (int i = 0; i < historyPassengers.size(); i++) {
            if (passenger.getMobile().equals(historyPassengers.get(i).getMobile())) {
                return;
            }
        }
        // Newest first, at most 10 entries kept
        historyPassengers.add(0, passenger);
        // For example, with 10 entries, inserting an 11th at index 0 pushes the oldest to index
        // 10, which is then removed.
        if (historyPassengers.size() > 10) {
            historyPassengers.remove(10);
        }
        // Writes the whole list back so the stored copy matches the one in memory.
        storage.put(HISTORY_PASSENGER_KEY, historyPassengers);
    }

    /**
     * Clears the token in memory and in storage. currentPassenger and the history are left alone;
     * clearCache also drops the passenger.
     */
    @Override
    public void logout() {
        token = null;
        RetrofitRequestTool.saveToken(storage, null);
    }

    /**
     * Clears the history in memory and in storage, so the next getPassengerList completes empty.
     */
    @Override
    public void clearUserData() {
        historyPassengers = null;
        storage.put(HISTORY_PASSENGER_KEY, (List)null);
    }

    /**
     * Completes with no item until cacheLocalPassenger has set a non-null passenger.
     */
    @Override
    public Observable<PassengerEntity> getPassengerCached() {
        if(selectedPassenger != null){
            return Observable.just(selectedPassenger);
        }
        return Observable.empty();
    }

    @Override
    public void cacheLocalPassenger(PassengerEntity localPassenger) {
        this.selectedPassenger = localPassenger;
    }


    /**
     * This and every method below have no local form and return null, so callers must use the
     * remote source for these requests.
     */
    @Override
    public Observable<PassengerEntity> refreshPassenger() {
        return null;
    }

    @Override
    public Observable<String> getVerifyCode(String mobile) {
        return null;
    }

    @Override
    public Observable<PassengerEntity> loginWithParams(HashMap<String, Object> params, Context context) {
        return null;
    }

    @Override
    public Observable<String> requestLogout() {
        return null;
    }

    @Override
    public  Observable<List<CouponEntity>> redeemCoupon(String redeemCode) {
        return null;
    }

    @Override
    public Observable<MyOfflineEntity> getMyOffline(int pageNum) {
        return null;
    }

    @Override
    public Observable<MyOfflineEntity> getOfflineRecord(int page, String mobile, int level) {
        return null;
    }

    @Override
    public Observable<List<CouponEntity>> getGiftCoupons(String couponUuids) {
        return null;
    }


    @Override
    public Observable<String> transferAward(String cash) {
        return null;
    }

    @Override
    public Observable<String> editSubFamily(String uuid, String nickname) {
        return null;
    }

    @Override
    public Observable<String> createRideOrder(String carType, double lng, double lat, long callTime, long bookTime, boolean isPool, AddressEntity start, AddressEntity end) {
        return null;
    }

    @Override
    public Observable<String> editMainFamily(String uuid, String nickname) {
        return null;
    }

    @Override
    public Observable<KinshipEntity> addFamily(String mainNickname, String subNickname, String subMobile) {
        return null;
    }

    @Override
    public Observable<KinshipListEntity> getKinshipList() {
        return null;
    }

    @Override
    public Observable<List<OrderEntity>> getMainFamilyOrders(String uuid) {
        return null;
    }

    @Override
    public Observable<List<OrderEntity>> getSubFamilyOrders(String uuid) {
        return null;
    }

    @Override
    public Observable<List<PayTypeEntity>> getPayTypes(int orderType) {
        return null;
    }

    @Override
    public Observable<String> cancelMainFamily(String uuid) {
        return null;
    }

    @Override
    public Observable<String> getFamilyTradeUrl(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<String> withdrawAward(HashMap<String, Object> params) {
        return null;
    }

    @Override
    public Observable<String> getBankPayCode(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<String> uploadAvatar(String imagePath) {
        return null;
    }

    @Override
    public Observable<UpgradeEntity> getUpgrade(String version) {
        return null;
    }

    @Override
    public Observable<BankcardPayResult> getBankCardTradeUrl(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<BankcardPayResult> bankCardRecharge(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<String> getBankCardRechargeCode(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<BankcardRechargeResult> checkBankCardRecharge(String serialNumber) {
        return null;
    }

    @Override
    public Observable<List<BankCardEntity>> getBankCardList() {
        return null;
    }

    @Override
    public Observable<String> validateBankCode(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<BankCardEntity> bindBank(HashMap<String, String> params) {
        return null;
    }

    @Override
    public Observable<String> removeBank(String bankCardUuid) {
        return null;
    }

    @Override
    public Observable<BankCardEntity> checkBankCard(String bankAccount) {
        return null;
    }

    @Override
    public Observable<RequestBean> uploadRecording(int deviceType, String deviceToken, String deviceVersion, String appVersion) {
        return null;
    }

    @Override
    public Observable<List<CarTypeEntity>> getCarTypes(String zoneCode) {
        return null;
    }

    @Override
    public Observable<String> updateProfile(HashMap<String, Object> params) {
        return null;
    }

    @Override
    public Observable<ArrayList<HomeAdEntity>> getHomeAds() {
        return null;
    }

    @Override
    public Observable<AutoShareEntity> getAutoShareSettings() {
        return null;
    }

    @Override
    public Observable<AutoShareEntity> setAutoShare(int isShare, long startTime, long endTime) {
        return null;
    }

    @Override
    public Observable<PassUrgentListEntity> getUrgentList() {
        return null;
    }

    @Override
    public Observable<RequestBean> createInvoiceRequest(SaveInvoiceParams params) {
        return null;
    }

    @Override
    public Observable<ArrayList<BalanceDetailEntity>> getBalanceDetails(int pageNum) {
        return null;
    }

    @Override
    public Observable<RequestBean> releaseCoupon(String couponUuid) {
        return null;
    }

    @Override
    public Observable<UnReadMsgEntity> getUnreadMessages() {
        return null;
    }

    @Override
    public Observable<String> sendAlarm(String orderUuid, String alarmAddress) {
        return null;
    }

    @Override
    public Observable<ArrayList<HistoryInvoiceEntity>> getInvoiceHistory(int pageNum) {
        return null;
    }

    @Override
    public Observable<List<PayTypeEntity>> getPayTypeList() {
        return null;
    }

    @Override
    public Observable<String> getShareUrl(String carType) {
        return null;
    }

    @Override
    public Observable<SharePassEntity> getSharePass() {
        return null;
    }

    @Override
    public Observable<AwardEntity> getAward() {
        return null;
    }

    @Override
    public Observable<WithdrawEntity> getWithdraw() {
        return null;
    }

    @Override
    public Observable<List<BankEntity>> getBankList() {
        return null;
    }

    @Override
    public Observable<String> sendWithdrawCode() {
        return null;
    }

    @Override
    public Observable<List<RebateEntity>> getRebates(int pageNum) {
        return null;
    }

    @Override
    public Observable<AutoShareEntity> setAutoSharePeriod(long startTime, long endTime) {
        return null;
    }

    @Override
    public Observable<String> getVerifiedStatus() {
        return null;
    }

    @Override
    public Observable<AutoShareEntity> saveUrgentContact(String contactName, String contactMobile, int selectStatus, String contactUuid) {
        return null;
    }

    @Override
    public Observable<String> cancelSubFamily(String uuid) {
        return null;
    }

    @Override
    public Observable<AwardOutEntity> getAwardOut(String cashUuid) {
        return null;
    }

    @Override
    public Observable<RequestBean> queryPayResult(String payMethod) {
        return null;
    }

    /**
     * The remote source sends this through the family trade URL call; here, like the methods
     * above, it returns null.
     */
    @Override
    public Observable<String> updateCoupon(RequestParams params) {
        return null;
    }
}
