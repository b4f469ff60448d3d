package anda.travel.passenger.module.home.controls;

import anda.travel.passenger.BuildConfig;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.config.AppConfig;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.UnReadMsgEntity;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.orderstate.OrderStateRepository;
import anda.travel.passenger.data.setting.SettingRepository;
import anda.travel.passenger.event.BusEvent;
import anda.travel.passenger.event.PushEvent;
import anda.travel.passenger.module.home.HomeState;
import anda.travel.passenger.module.vo.CouponVO;
import anda.travel.utils.Logger;
import anda.travel.utils.SchedulerUtils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The home screen's title bar, business tabs, ads, unread badges and upgrade check, and the
 * awaited order while the home is WAITING.
 */
public class HomeControlsPresenter extends BasePresenter implements HomeControlsContract.Presenter {

    private static final String TAG = "HomeControlsPresenter";

    private static final String AIRPORT_BUSINESS = "ENTBUSINESS100000000000000000003";
    private static final String INTERCITY_BUSINESS = "ENTBUSINESS100000000000000000007";

    /**
     * Socket push carrying the uuids of coupons just given to the passenger (client/PushDispatcher).
     */
    private static final int PUSH_GIFT_COUPONS = 3000;
    /**
     * A driver took the order whose uuid it carries (PushDispatcher).
     */
    private static final int PUSH_ORDER_TAKEN = 101;

    private final HomeControlsContract.View view;
    /**
     * The home screen's step. The fragment reads it too.
     */
    final OrderStateRepository state;
    private final PassengerRepository passengerRepository;
    private final AppConfig appConfig;
    private final SettingRepository settingRepository;
    private final LocationRepository locationRepository;
    private final OrderRepository orderRepository;
    /**
     * The awaited order as last loaded, null until it is.
     */
    private OrderEntity waitingOrder;

    /**
     * The tabs the view shows, null until the first list is shown.
     */
    private List<BusinessEntity> businesses;
    private BusinessEntity selectedBusiness;
    private String versionCode;

    @Inject
    public HomeControlsPresenter(HomeControlsContract.View view,
                                 OrderStateRepository state,
                                 PassengerRepository passengerRepository,
                                 OrderRepository orderRepository,
                                 AppConfig appConfig,
                                 SettingRepository settingRepository,
                                 LocationRepository locationRepository) {
        this.view = view;
        this.state = state;
        this.passengerRepository = passengerRepository;
        this.appConfig = appConfig;
        this.settingRepository = settingRepository;
        this.locationRepository = locationRepository;
        this.orderRepository = orderRepository;
    }

    /**
     * Brings the view back in line with the state and the chosen business, e.g. after a tab that
     * opens its own screen (or is not open yet) was tapped.
     */
    @Override
    public void subscribe() {
        super.subscribe();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (businesses == null) {
            // The view lays out its tabs by state, so the state waits for the first list.
            return;
        }
        view.showState(state.getState());
        if (selectedBusiness != null) {
            selectTab(selectedBusiness);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unsubscribe();
    }

    @Override
    public void refreshHome() {
        loadAds();
        loadConfig();
        if (versionCode != null) {
            loadBusinessList(versionCode);
        }
        loadUserStatus();
    }

    @Override
    public void onLeftHeadClick() {
        switch (state.getState()) {
            case HOME:
                // MainActivity opens the drawer menu.
                EventBus.getDefault().post(new BusEvent(1, null));
                break;
            case CONFIRM:
                // Back from confirming returns to choosing a trip.
                state.handleBackPress();
                break;
            default:
                break;
        }
    }

    /**
     * Takes a new fix of the passenger's position, which the requests that carry a position
     * (UserLocationParams) then send, and reloads the home content for it.
     */
    @Override
    public void reportLocation(String lat) {
        subscriptions.add(locationRepository.locateOnce()
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(location -> refreshHome(),
                        e -> Logger.e(TAG, "定位失败: " + e)));
    }

    @Override
    public void onBusinessSelected(BusinessEntity selected) {
        selectedBusiness = selected;
        if (businesses != null) {
            selectTab(selected);
        }
        // MainActivity resets the order state and shows the business's home panel.
        EventBus.getDefault().post(new BusEvent(2, selected));
    }

    @Override
    public void onHomeResumed() {
        // Messages may have been read, or coupons used, while the passenger was elsewhere.
        loadUserStatus();
    }

    /**
     * Loads the business tabs open to this app version. The list known from the last run is shown
     * at once, so the tabs are there while the request runs or when it fails.
     */
    @Override
    public void loadBusinessList(String versionCode) {
        this.versionCode = versionCode;
        if (businesses == null) {
            List<BusinessEntity> known = appConfig.getBusinesses();
            if (!known.isEmpty()) {
                showBusinesses(known);
            }
        }
        subscriptions.add(settingRepository.loadBusinessList(versionCode)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::showBusinesses, this::onBusinessListError));
    }

    private void showBusinesses(List<BusinessEntity> list) {
        businesses = list;
        BusinessEntity current = findBusiness(list, selectedBusiness);
        if (current == null) {
            current = firstHomeBusiness(list);
        }
        view.removeTabListener();
        view.showBusinesses(list);
        if (current != null) {
            view.selectBusiness(current);
        }
        view.addTabListener();
        view.showNetworkError(false);
        view.showState(state.getState());

        boolean changed = current != null && (selectedBusiness == null
                || !TextUtils.equals(current.getUuid(), selectedBusiness.getUuid()));
        selectedBusiness = current;
        if (changed) {
            EventBus.getDefault().post(new BusEvent(2, current));
        }
    }

    private void onBusinessListError(Throwable e) {
        Logger.e(TAG, "业务列表加载失败: " + e);
        if (businesses == null || businesses.isEmpty()) {
            view.showNetworkError(true);
        }
    }

    /**
     * The same business (by uuid) in a newly loaded list, so the choice survives a reload.
     */
    private static BusinessEntity findBusiness(List<BusinessEntity> list, BusinessEntity business) {
        if (business == null) {
            return null;
        }
        for (BusinessEntity entity : list) {
            if (TextUtils.equals(entity.getUuid(), business.getUuid())) {
                return entity;
            }
        }
        return null;
    }

    /**
     * The first open business ordered on the home screen itself: airport and intercity trips open
     * screens of their own.
     */
    private static BusinessEntity firstHomeBusiness(List<BusinessEntity> list) {
        for (BusinessEntity entity : list) {
            if (entity.getStatus() == 1
                    && !AIRPORT_BUSINESS.equals(entity.getEntBusiUuid())
                    && !INTERCITY_BUSINESS.equals(entity.getEntBusiUuid())) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Selects the tab without it counting as the passenger's tap.
     */
    private void selectTab(BusinessEntity business) {
        view.removeTabListener();
        view.selectBusiness(business);
        view.addTabListener();
    }

    @Override
    public boolean isAuthorized() {
        return passengerRepository.isLoggedIn();
    }

    @Override
    public void loadUserStatus() {
        if (!isAuthorized()) {
            return;
        }
        subscriptions.add(passengerRepository.getUnreadMessages()
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::showUnreadState,
                        e -> Logger.e(TAG, "未读消息加载失败: " + e)));
    }

    private void showUnreadState(UnReadMsgEntity entity) {
        boolean hasUnreadMessage = entity != null && entity.getMsgCount() > 0;
        boolean hasNewCoupon = entity != null && entity.getCouponCount() > 0;
        view.updateUnreadState(hasUnreadMessage, hasNewCoupon);
        view.updateRightHeadIcon(hasUnreadMessage);
    }

    /**
     * Asks the server whether this version must or may be upgraded.
     */
    @Override
    public void loadConfig() {
        subscriptions.add(passengerRepository.getUpgrade(String.valueOf(BuildConfig.VERSION_CODE))
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(upgrade -> {
                    if (upgrade != null) {
                        view.checkUpgrade(upgrade);
                    }
                }, e -> Logger.e(TAG, "升级检查失败: " + e)));
    }

    @Override
    public void loadAds() {
        subscriptions.add(passengerRepository.getHomeAds()
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(view::showAds,
                        e -> Logger.e(TAG, "首页广告加载失败: " + e)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeStateChanged(HomeState newState) {
        if (businesses != null) {
            view.showState(newState);
        }
        if (newState == HomeState.WAITING) {
            loadWaitingOrder();
        }
    }

    private void loadWaitingOrder() {
        waitingOrder = null;
        subscriptions.add(orderRepository.getOrderDetail(state.getOrderUuid())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(order -> {
                    waitingOrder = order;
                    view.showWaitingOrder(order);
                }, e -> Logger.e(TAG, "等待应答的订单加载失败: " + e)));
    }

    /**
     * Cancels the awaited order at the status it was loaded with; the server refuses when that
     * status has changed since.
     */
    @Override
    public void cancelWaitingOrder() {
        if (waitingOrder == null) {
            return;
        }
        subscriptions.add(orderRepository.cancelOrder(waitingOrder.getUuid(), waitingOrder.getSubStatus())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(s -> {
                    view.toast(R.string.order_cancel_success);
                    state.resetState();
                }, e -> handleError(e, R.string.network_error, view)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushEvent(PushEvent event) {
        if (event.type == PUSH_GIFT_COUPONS && event.data instanceof String) {
            loadGiftCoupons((String) event.data);
        }
        if (event.type == PUSH_ORDER_TAKEN && state.getState() == HomeState.WAITING
                && event.data != null && event.data.equals(state.getOrderUuid())) {
            String orderUuid = state.getOrderUuid();
            state.resetState();
            view.openOrderDetail(waitingOrder == null ? null : waitingOrder.getEntBusiUuid(), orderUuid);
        }
    }

    /**
     * Fetches the coupons a push announced and hands them to the view's promotion queue.
     */
    private void loadGiftCoupons(String couponList) {
        subscriptions.add(passengerRepository.getGiftCoupons(toCouponUuids(couponList))
                .map(HomeControlsPresenter::toCouponVOs)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(coupons -> {
                    if (!coupons.isEmpty()) {
                        view.addCouponPromote(coupons);
                    }
                }, e -> Logger.e(TAG, "赠送优惠券加载失败: " + e)));
    }

    /**
     * The push sends the uuids as a JSON array; the request wants them comma-separated.
     */
    private static String toCouponUuids(String couponList) {
        try {
            List<String> uuids = JSON.parseArray(couponList, String.class);
            return uuids == null ? couponList : TextUtils.join(",", uuids);
        } catch (RuntimeException e) {
            return couponList;
        }
    }

    private static List<CouponVO> toCouponVOs(List<CouponEntity> entities) {
        List<CouponVO> coupons = new ArrayList<>();
        if (entities != null) {
            for (CouponEntity entity : entities) {
                coupons.add(CouponVO.createFrom(entity));
            }
        }
        return coupons;
    }
}
