/*
 * Drives the detail page of an intercity special-car order. loadOrder fetches the order, maps it
 * to an OrderVO and hands it to applyOrder, which switches on the main and sub status to set the
 * view state, redraw the map and start or stop three timers: lock countdown, wait timer and
 * driver-location polling. Socket pushes arriving through onSocketEvent move the driver's car or
 * trigger reloads, and payment, cancellation, complaint, rating and coupon actions mostly reload
 * the order when they succeed. The shared fields order, driverUuid, car, subStatus, mainStatus,
 * waitTime, waitFare and fare are written by loads, pushes and timers and read by the map-drawing
 * code. setOrderUuid must run before subscribe, and register must run before push or pay events
 * can arrive.
 */
package anda.travel.passenger.module.intercity.orderdetail.special;

import anda.travel.base.ListCallback;
import anda.travel.network.RequestBean;
import anda.travel.network.RequestError;
import anda.travel.network.RequestParams;
import anda.travel.passenger.R;
import anda.travel.passenger.client.constant.PushOpCodes;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.config.AppConfig;
import anda.travel.passenger.config.CarType;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CashPayEntity;
import anda.travel.passenger.data.entity.CouponEntity;
import anda.travel.passenger.data.entity.RealPointEntity;
import anda.travel.passenger.data.entity.RealPointLibEntity;
import anda.travel.passenger.data.entity.WaitEntity;
import anda.travel.passenger.data.entity.WechatEntity;
import anda.travel.passenger.data.feedback.FeedbackRepository;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.map.MapView;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.homeorder.HomeOrderRepository;
import anda.travel.passenger.event.LocationEvent;
import anda.travel.passenger.event.PayEvent;
import anda.travel.passenger.event.PushEvent;
import anda.travel.passenger.module.detail.OrderDetailState;
import anda.travel.passenger.module.intercity.InterCityActivity;
import anda.travel.passenger.module.map.MapMode;
import anda.travel.passenger.module.route.RouteActivity;
import anda.travel.passenger.module.vo.CarVO;
import anda.travel.passenger.module.vo.LocationVO;
import anda.travel.passenger.module.vo.OrderVO;
import anda.travel.passenger.module.vo.TagVO;
import anda.travel.passenger.module.vo.WaitVO;
import anda.travel.passenger.service.socket.PushSystemMsg;
import anda.travel.passenger.service.socket.message.PushDriverPositionBean;
import anda.travel.utils.DeviceUtils;
import anda.travel.utils.Logger;
import anda.travel.utils.SchedulerUtils;
import anda.travel.utils.ToastUtils;

import android.content.Intent;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscription;

public class SpecialDetailPresenter extends BasePresenter
        implements InterCityDetailContract.Presenter {
    private AppConfig appConfig;


    private FeedbackRepository feedbackRepository;

    private HomeOrderRepository homeOrderRepository;

    private OrderRepository orderRepository;

    private final LocationRepository locationRepository;

    private final PassengerRepository passengerRepository;

    private InterCityDetailContract.View view;

    private MapView mapView;

    /**
     * Last order handed to applyOrder; it stays null until the first load succeeds, so push
     * handlers test it before use.
     */
    private OrderVO order;
    private String orderUuid;
    /**
     * Uuid of the driver drawn on the map. The polling timer sends it, and removeCar uses it to
     * erase the old car when the driver changes or the order ends.
     */
    private String driverUuid;
    private String pendingUuid;
    /**
     * Elapsed waiting value shown with the waiting car. The wait timer adds 1000 on each
     * one-second tick, and each server reply to the wait-info request replaces it.
     */
    private int waitTime = 0;
    private double waitFare = 0;
    /**
     * Fare shown on the car by push 202. A driver-position push (201) or a loadWaitFare reply
     * writes it, and the later one wins.
     */
    private double fare = 0d;
    /**
     * Sub and main status from the previous applyOrder; both start at 0. applyOrder compares them
     * to the new order to decide whether to redraw the route, and the 201 handler and wait timer
     * read subStatus.
     */
    private int subStatus;
    private int mainStatus;
    /**
     * Driver car marker data. It is replaced only when a position with nonzero latitude and
     * longitude arrives, so a zero position keeps the previous car, which is null until a valid
     * position is seen.
     */
    private CarVO car;
    /**
     * Each timer keeps its own handle, so the start methods can check whether it is still running
     * and the stop methods can end it.
     */
    private Subscription lockCountdownSubscription;
    private Subscription locationSubscription;
    private Subscription recallCountdownSubscription;
    private Subscription waitTimerSubscription;
    /**
     * Pay method set by pay, payWithCoupon or payByWechat; onPayEvent reads it to query the
     * payment result.
     */
    private String payMethod;



    /**
     * True between subscribe and unsubscribe. Pay-result push 1000 is ignored while the page is
     * hidden.
     */
    private boolean visible;

    @Inject
    public SpecialDetailPresenter(InterCityDetailContract.View view,
                                  MapView mapView,
                                  HomeOrderRepository homeOrderRepository,
                                  FeedbackRepository feedbackRepository,
                                  PassengerRepository passengerRepository,
                                  LocationRepository locationRepository,
                                  AppConfig appConfig,
                                  OrderRepository orderRepository) {
        this.view = view;
        this.mapView = mapView;
        this.homeOrderRepository = homeOrderRepository;
        this.feedbackRepository = feedbackRepository;
        this.locationRepository = locationRepository;
        this.orderRepository = orderRepository;
        this.passengerRepository = passengerRepository;
        this.appConfig = appConfig;
    }

    /**
     * Must be set before subscribe: loadOrder, the wait-info requests and the payment calls all
     * read this uuid.
     */
    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setPendingUuid(String pendingUuid) {
        this.pendingUuid = pendingUuid;
    }

    /**
     * Each time the page becomes visible the order is fetched again, so state changes missed while
     * hidden are picked up.
     */
    @Override
    public void subscribe() {
        visible = true;
        loadOrder();
    }

    /**
     * The base class is called first, and only then is the page marked hidden.
     */
    @Override
    public void unsubscribe() {
        super.unsubscribe();

        visible = false;
    }

    /**
     * Every order refresh in this class ends here. The mapped OrderVO goes to applyOrder on the
     * main thread, and a failure shows the order-not-found message through handleError.
     */
    @Override
    public void loadOrder() {
        Subscription subscription = orderRepository.getOrderDetail(orderUuid)
                .map(OrderVO::createFrom)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::applyOrder, this::onOrderLoadError);
        subscriptions.add(subscription);
    }

    private void onOrderLoadError(Throwable throwable) {
        handleError(throwable, R.string.current_order_not_found_error, view);
    }

    /**
     * Runs on every reload, so each branch must be safe to repeat. The stop calls do nothing when
     * a timer is not running, and the start calls for the lock countdown and wait timer return
     * early if theirs is already running.
     */
    private void applyOrder(OrderVO orderVO) {

        order = orderVO;
        switch (order.getMainStatus()) {
            case 10: {
                // Only sub status 10100 draws anything here. Any other sub status under main
                // status 10 reaches the inner switch below, which has no matching case.
                if (order.getSubStatus() == 10100) {
                    //定金未支付
                    if (200 == order.getPayStatus().intValue()) {
                        // Pay status 200 here means the deposit is due. The map is reset to the
                        // paying state and the lock countdown is started from the order's
                        // countdown value.
                        view.setOrderState(OrderDetailState.WAIT_PAY);
                        EventBus.getDefault().post(new LocationEvent(666, MapMode.PAYING));
                        mapView.setMapState(OrderDetailState.WAIT_PAY);
                        mapView.refreshMap();
                        mapView.addMarker(new LocationVO(order.getOrigin(),
                                order.getOriginAddress(),
                                LocationVO.LocationVOType.ORIGIN));
                        mapView.addMarker(new LocationVO(order.getDest(),
                                order.getDestAddress(),
                                LocationVO.LocationVOType.DEST));
                        mapView.locate(false);

                        // Passing false removes the my-location marker instead of fetching a
                        // position.
                        requestLocation(false);
                        // startLockCountdown returns early if a countdown is already running, so
                        // reloads in this state do not restart it.
                        startLockCountdown(orderVO.getCountdown());
                    } else if (order.getPayStatus().intValue() == 500) {
                        //定金已支付
                        view.setOrderState(OrderDetailState.WAIT_SET_OFF);
                        mapView.addMarker(new LocationVO(order.getOrigin(),
                                order.getOriginAddress(),
                                LocationVO.LocationVOType.ORIGIN));
                        mapView.addMarker(new LocationVO(order.getDest(),
                                order.getDestAddress(),
                                LocationVO.LocationVOType.DEST));
                        // Once the deposit is paid the origin and destination areas are shown and
                        // the countdown is ended.
                        mapView.showAreas(orderVO.getOriginArea(), orderVO.getDestArea());
                        mapView.locate(false);

                        stopLockCountdown();
                    }
                }
            }
            // no break: main status 10 also runs the sub-status checks below
            case 20:
                // Main status 10 falls through to here. Sub status 10100 matches none of these
                // cases, so for that order only the block above has any effect.
                switch (order.getSubStatus()) {
                    case 20100: //来接你中
                        // When the lock countdown has run out, the driver is on the way: location
                        // polling starts and the car is drawn heading to the origin. Otherwise the
                        // page keeps the waiting-for-departure layout.
                        if (orderVO.getLockTimeCountdown() <= 0) {
                            mapView.clearMap();
                            stopLockCountdown();
                            EventBus.getDefault().post(new LocationEvent(666, MapMode.COME_OVER));
                            startLocationPolling();
                            view.setOrderState(OrderDetailState.ON_GOING);
                            mapView.setMapState(OrderDetailState.ON_GOING);
                            requestLocation(true);
                            updateMapRoute(orderVO);
                        } else {
                            mapView.clearMap();
                            view.setOrderState(OrderDetailState.WAIT_SET_OFF);
                            mapView.addMarker(new LocationVO(order.getOrigin(),
                                    order.getOriginAddress(),
                                    LocationVO.LocationVOType.ORIGIN));
                            mapView.addMarker(new LocationVO(order.getDest(),
                                    order.getDestAddress(),
                                    LocationVO.LocationVOType.DEST));
                            mapView.showAreas(orderVO.getOriginArea(), orderVO.getDestArea());
                            mapView.locate(false);

                            stopLockCountdown();
                        }
                        break;

                    case 20200: // 即将上车
                        mapView.clearMap();
                        stopLockCountdown();
                        EventBus.getDefault().post(new LocationEvent(666, MapMode.COME_OVER));
                        startLocationPolling();
                        view.setOrderState(OrderDetailState.ON_GOING);
                        mapView.setMapState(OrderDetailState.ON_GOING);
                        requestLocation(true);

                        break;
                    // The driver has arrived: the wait timer starts counting the waiting time and
                    // fare alongside location polling.
                    case 20300: // 已到达等侯
                        mapView.clearMap();
                        stopLockCountdown();
                        EventBus.getDefault().post(new LocationEvent(666, MapMode.ARRIVED_ORIGIN));
                        startLocationPolling();
                        startWaitTimer();
                        view.setOrderState(OrderDetailState.ON_GOING);
                        mapView.setMapState(OrderDetailState.ON_GOING);
                        requestLocation(true);

                        break;
                    case 20400: // 服务中
                        // The map is not cleared here; updateMapRoute redraws it when the status
                        // changed.
                        stopLockCountdown();
                        EventBus.getDefault().post(new LocationEvent(666, MapMode.ONGOING));
                        startLocationPolling();
                        stopWaitTimer();
                        view.setOrderState(OrderDetailState.ON_GOING);
                        mapView.setMapState(OrderDetailState.ON_GOING);
                        // Polling continues, but the passenger's own marker is removed because
                        // false is passed.
                        requestLocation(false);

                        break;
                    case 20500: // 到达目的地
                        // Every finished state stops all three timers.
                        stopWaitTimer();
                        stopLockCountdown();
                        stopLocationPolling();
                        mapView.clearMap();
                        view.setOrderState(OrderDetailState.CONFIRM_ARRIVED);
                        EventBus.getDefault().post(new LocationEvent(666, MapMode.COMPLETED));
                        mapView.setMapState(OrderDetailState.COMPLETED);
                        mapView.refreshMap();
                        requestLocation(false);
                        // driverUuid still holds the value from the previous load at this point,
                        // because it is reassigned only after the switch. On the first load it is
                        // null.
                        mapView.removeCar(driverUuid);
                        break;
                }

                break;
            case 30:
                stopWaitTimer();
                stopLockCountdown();
                stopLocationPolling();
                mapView.clearMap();
                view.setOrderState(OrderDetailState.CONFIRM_ARRIVED);
                EventBus.getDefault().post(new LocationEvent(666, MapMode.COMPLETED));
                mapView.setMapState(OrderDetailState.COMPLETED);
                mapView.refreshMap();
                requestLocation(false);
                mapView.removeCar(driverUuid);
                break;
            case 40:
                mapView.clearMap();
                stopWaitTimer();
                stopLockCountdown();
                stopLocationPolling();
                view.setOrderState(OrderDetailState.COMPLETED);
                EventBus.getDefault().post(new LocationEvent(666, MapMode.COMPLETED));
                mapView.setMapState(OrderDetailState.COMPLETED);
                mapView.refreshMap();
                requestLocation(false);
                mapView.removeCar(driverUuid);
                break;
            // Main status 90 with pay status 200 (the same value that shows WAIT_PAY under main
            // status 10) shows the paying layout. Any other pay status shows the canceled layout
            // and removes the car.
            case 90:
                mapView.clearMap();
                stopLockCountdown();
                if (order.getPayStatus().intValue() == 200) {
                    stopLocationPolling();
                    stopWaitTimer();
                    view.setOrderState(OrderDetailState.WAIT_PAY);
                    EventBus.getDefault().post(new LocationEvent(666, MapMode.PAYING));
                    mapView.setMapState(OrderDetailState.PAYING);
                    mapView.refreshMap();
                } else {
                    stopLocationPolling();
                    stopWaitTimer();
                    view.setOrderState(OrderDetailState.CANCELED);
                    EventBus.getDefault().post(new LocationEvent(666, MapMode.CANCELED));
                    mapView.setMapState(OrderDetailState.CANCELED);
                    mapView.refreshMap();
                    requestLocation(false);
                    mapView.removeCar(driverUuid);
                }

                break;
        }

        // When the driver changed since the last load, the old car is erased and the route is
        // redrawn with the new driver's car. The uuid and car are then set again unconditionally,
        // which also covers the first driver seen.
        if (orderVO.getDriver() != null && orderVO.getDriver().getUuid() != null) {
            if (driverUuid != null && !driverUuid.equals(orderVO.getDriver().getUuid())) {
                mapView.removeCar(driverUuid);
                driverUuid = order.getDriver().getUuid();

                // A position of 0 in either coordinate is skipped, so the previous car object
                // stays in use.
                if (orderVO.getDriver().getLatLng().latitude != 0d && orderVO.getDriver().getLatLng().longitude != 0d) {
                    car = new CarVO(orderVO.getDriver().getLatLng(), CarType.SPECIAL, this.driverUuid);
                }

                updateMapRoute(orderVO);
            }
            this.driverUuid = order.getDriver().getUuid();
            if (orderVO.getDriver().getLatLng().latitude != 0d && orderVO.getDriver().getLatLng().longitude != 0d) {
                car = new CarVO(orderVO.getDriver().getLatLng(), CarType.SPECIAL, this.driverUuid);
            }
        } else {
            // Without a driver the uuid is cleared, so pollDriverLocation sends nothing. The car
            // object is left as it was.
            this.driverUuid = null;
        }
        // The route is redrawn only on a status change. On the first load both stored values are
        // 0, so any order with a nonzero status draws it, for example main 20 and sub 20300.
        if (subStatus != order.getSubStatus().intValue() || mainStatus != order.getMainStatus().intValue()) {
            updateMapRoute(orderVO);
        }
        // Stored only after the comparison above, so the next load compares against this order.
        subStatus = order.getSubStatus();
        mainStatus = order.getMainStatus();
        // The driver panel is updated only when the order has a driver; showOrder always runs
        // last, with the fully applied order.
        if (order.getDriver() != null) {
            view.showDriver(order.getDriver());
        }
        view.showOrder(order);
    }

    /**
     * Chooses the map drawing for the order's status. Finished states (main 30, 40 or 90, or sub
     * 20500) show the travelled track, 20100 with an expired lock and 20200 show the car heading
     * to the origin, 20300 shows the waiting car, and 20400 shows the car heading to the
     * destination. Any other status leaves the map unchanged.
     */
    private void updateMapRoute(OrderVO orderVO) {
        LocationVO origin = new LocationVO(orderVO.getOrigin(), orderVO.getOriginAddress(),
                LocationVO.LocationVOType.ORIGIN);
        LocationVO dest = new LocationVO(orderVO.getDest(), orderVO.getDestAddress(),
                LocationVO.LocationVOType.DEST);
        if (orderVO.getMainStatus() == 40 || orderVO.getMainStatus() == 30 ||
                orderVO.getSubStatus() == 20500 || orderVO.getMainStatus() == 90) {
            // Track points saved by onRealPointsLoaded are read from the local LitePal table by
            // order uuid. Only when none are stored is the server asked through showRoute, so the
            // track is fetched once per order.
            List<RealPointLibEntity> realPointLibList = DataSupport.where("orderUuid=?",
                    orderVO.getUuid()).find(RealPointLibEntity.class);
            if (realPointLibList != null && realPointLibList.size() > 0) {
                mapView.showTrack(realPointLibList, origin, dest);
            } else {
                showRoute(orderVO.getUuid(), origin, dest);
            }
        } else if (orderVO.getSubStatus() == 20100 && orderVO.getLockTimeCountdown() <= 0 ||
                orderVO.getSubStatus() == 20200) {
            // The && binds tighter than ||, so this branch runs for 20100 only when the lock
            // countdown is at or below 0, and for 20200 always.
            mapView.clearMap();
            mapView.addMarker(new LocationVO(orderVO.getOrigin(),
                    orderVO.getOriginAddress(),
                    LocationVO.LocationVOType.ORIGIN));
            if (car != null) {
                mapView.showCarToOrigin(car, orderVO.getOrigin());
            }
        } else if (orderVO.getSubStatus() == 20300) {
            mapView.clearMap();
            mapView.addMarker(new LocationVO(orderVO.getOrigin(),
                    orderVO.getOriginAddress(),
                    LocationVO.LocationVOType.ORIGIN));
            mapView.addMarker(new LocationVO(orderVO.getDest(),
                    orderVO.getDestAddress(),
                    LocationVO.LocationVOType.DEST));

            // The wait timer is also started here, so redrawing a waiting order keeps the timer
            // running. It returns early if the timer is already on.
            startWaitTimer();
            if (car != null) {
                mapView.showCarWaiting(car, waitTime, waitFare);
            }
        } else if (orderVO.getSubStatus() == 20400) {
            mapView.clearMap();
            mapView.addMarker(new LocationVO(orderVO.getDest(),
                    orderVO.getDestAddress(),
                    LocationVO.LocationVOType.DEST));

            mapView.removeMarker(LocationVO.LocationVOType.ORIGIN);
            mapView.removeMarker(LocationVO.LocationVOType.MY_LOCATION);
            if (car != null) {
                // The car is drawn only when a valid position has been seen; otherwise only the
                // destination marker appears.
                mapView.showCarToDest(car, -999, this.order.getDest());
            }
        }
    }

    /**
     * Counts down from initialTime seconds, showing the remaining value each second, then reloads
     * the order on completion to pick up the new status. A value of 5 or less only shows the
     * warning and starts no timer, so no reload follows from it.
     */
    private void startLockCountdown(long initialTime) {
        if (lockCountdownSubscription != null && !lockCountdownSubscription.isUnsubscribed()) {
            return;
        }
        if (initialTime <= 5) {
            view.showCountdownWarning();
        } else {
            // interval(0, 1s) with take(initialTime) emits ticks 0 to initialTime-1. With
            // initialTime 8 the view shows 8, 7, 6, 5, 4, 3, 2, 1, and then onCompleted calls
            // loadOrder.
            lockCountdownSubscription = Observable
                    .interval(0, 1, TimeUnit.SECONDS)
                    .compose(SchedulerUtils.applySchedulers())
                    .take((int) initialTime)
                    .subscribe(tick -> onLockCountdownTick(initialTime, tick),
                            this::onCountdownError, this::loadOrder);
            subscriptions.add(lockCountdownSubscription);
        }
    }

    /**
     * The warning fires on the tick where initialTime - tick is 5, just before that value is
     * shown. With initialTime 8 that is tick 3.
     */
    private void onLockCountdownTick(long initialTime, Long tick) {
        if (initialTime - tick == 5) {
            view.showCountdownWarning();
        }
        view.showCountdown(initialTime - tick);
    }

    private void onCountdownError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    /**
     * Unsubscribing ends the countdown without completing it, so no reload follows.
     */
    public void stopLockCountdown() {
        if (lockCountdownSubscription != null && !lockCountdownSubscription.isUnsubscribed()) {
            lockCountdownSubscription.unsubscribe();
        }
    }

    /**
     * true fetches the device position and adds a my-location marker when it arrives; false
     * removes that marker at once. Fetch errors are only printed.
     */
    private void requestLocation(boolean fromBackend) {
        if (fromBackend) {
            Subscription subscription = locationRepository.getCurrentLocation()
                    .compose(SchedulerUtils.applySchedulers())
                    .subscribe(this::showMyLocation,
                            Throwable::printStackTrace);
            subscriptions.add(subscription);
        } else {
            mapView.removeMarker(LocationVO.LocationVOType.MY_LOCATION);
        }
    }

    /**
     * The marker carries an empty address, and its type is MY_LOCATION so the false branch above
     * can remove it later.
     */
    private void showMyLocation(AMapLocation location) {
        mapView.addMarker(new LocationVO(
                new LatLng(location.getLatitude(), location.getLongitude()),
                "",
                LocationVO.LocationVOType.MY_LOCATION));
    }

    /**
     * Requests wait info for this page's order; the beyond-wait fare from the reply is stored in
     * fare.
     */
    private void loadWaitFare() {
        Subscription subscription = homeOrderRepository.getWaitInfo(orderUuid)
                .map(WaitVO::createFrom)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::applyWaitFare, this::onWaitFareError);
        subscriptions.add(subscription);
    }

    private void applyWaitFare(WaitVO waitFare) {
        // fare is overwritten by whichever source arrives last: this response or socket push 201.
        fare = waitFare.getBeyondWaitFare();
    }

    private void onWaitFareError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    /**
     * Runs on the main thread for every PushEvent while the presenter is registered. Opcodes not
     * listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(PushEvent event) {
        switch (event.type) {


            case 201: {
                //来自socket的司机实时移动数据
                PushDriverPositionBean pushDriverPositionBean = (PushDriverPositionBean) event.data;
                // Payloads that are empty, arrive before the order has loaded or belong to another
                // order are dropped.
                if (pushDriverPositionBean == null || pushDriverPositionBean.getDriverPositionBean() == null || order == null
                        || !pushDriverPositionBean.getDriverPositionBean().getOrderUuid().equals(order.getUuid())) {
                    return;
                }

                // The push carries raw lat/lng; it is turned into a map position before the zero
                // check below.
                LatLng driverLatLng = new LatLng(pushDriverPositionBean.getDriverPositionBean().getLat(),
                        pushDriverPositionBean.getDriverPositionBean().getLng());


                // If another driver now serves the order, the old car is removed and later draws
                // use the new uuid. When driverUuid is still null it is not set from the push.
                if (driverUuid != null && !driverUuid.equals(pushDriverPositionBean.getDriverPositionBean().getDriverUuid())) {
                    mapView.removeCar(driverUuid);

                    driverUuid = pushDriverPositionBean.getDriverPositionBean().getDriverUuid();

                }
                if (driverLatLng.longitude != 0 && driverLatLng.latitude != 0) {

                    car = new CarVO(driverLatLng, CarType.SPECIAL, driverUuid);
                }

                // fare is overwritten on every accepted position push, including ones with a zero
                // position.
                fare = pushDriverPositionBean.getDriverPositionBean().getFare();
                // Draws using the sub status from the last applyOrder. Sub status 20100 is not
                // handled here, so in that state the car moves only when the route is redrawn on
                // reload.
                if (subStatus == 20200) {
                    mapView.showCarToOrigin(car, order.getOrigin());
                } else if (subStatus == 20300) {
                    mapView.showCarWaiting(car, waitTime, waitFare);

                } else if (subStatus == 20400) {
                    mapView.showCarToDest(car, -999, order.getDest());
                }

                break;
            }
            case 202: {
                // PushDispatcher posts 202 with the uuid of the order a driver took (10207): this
                // order's is reloaded and the car shows the fare last pushed with its position.
                if (order != null && order.getUuid().equals(event.data)) {
                    loadOrder();
                    mapView.showCarFare(car, fare);
                }
                break;
            }
            // Pay result push: data is the order uuid and extra the Boolean outcome. Pushes for
            // other orders, or with missing fields, are dropped.
            case 1000: {
                if (!visible) {
                    return;
                }
                String orderUuid = (String) event.data;
                Boolean result = (Boolean) event.extra;
                if (orderUuid == null || result == null || !orderUuid.equals(this.orderUuid)) {
                    return;
                }
                if (result) {
                    view.toast(R.string.pay_bankcard_success);
                    loadOrder();
                } else {
                    view.toast(R.string.pay_bankcard_fail);
                }
                break;
            }

            // Payment completed for the loaded order: the view is told first, then the order is
            // reloaded to show the paid state.
            case PushOpCodes.CODE_70201:
                if (event.data == null || !event.data.equals(order.getUuid())) {
                    return;
                }
                view.onPaymentCompleted();
                loadOrder();
                break;
            // The warning is shown only when non-empty, but the order is reloaded in every case.
            case PushOpCodes.CODE_70205: {
                String warning = (String) event.data;
                if (!TextUtils.isEmpty(warning)) {
                    view.showWarning(warning);
                }
                loadOrder();
                break;
            }

            // Only shows the system message; it does not reload the order.
            case PushOpCodes.CODE_70300: {
                PushSystemMsg msg = (PushSystemMsg) event.data;
                if (!TextUtils.isEmpty(msg.getMessage())) {
                    view.showSystemMessage(msg.getMessage());
                }
                break;
            }
            case 102: {
                loadOrder();
                break;
            }
        }
    }

    /**
     * Any running poll is stopped first, so repeated reloads never leave two polls going. The
     * first request goes out at once and then every 15 seconds.
     */
    private void startLocationPolling() {
        stopLocationPolling();
        locationSubscription = Observable
                .interval(0, 15, TimeUnit.SECONDS)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::pollDriverLocation, KLog::e);
        subscriptions.add(locationSubscription);
    }

    /**
     * Posts opcode 301 with the driver uuid on the EventBus; nothing is posted while no driver is
     * known.
     */
    private void pollDriverLocation(Long tick) {
        if (driverUuid != null) {
            KLog.e("getLocation");
            EventBus.getDefault().post(new PushEvent(301, driverUuid));

        }
    }

    private void stopLocationPolling() {
        if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }
    }

    /**
     * Returns early when already running, so the count is not reset by reloads that stay in the
     * waiting state.
     */
    private void startWaitTimer() {
        if (waitTimerSubscription != null && !waitTimerSubscription.isUnsubscribed()) {
            return;
        }

        waitTimerSubscription = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::onWaitTimerTick, KLog::e);
        subscriptions.add(waitTimerSubscription);
    }

    /**
     * Sends a wait-info request at ticks 0, 15, 30 and so on; every tick adds 1000 to waitTime and
     * redraws the waiting car. When a reply arrives it replaces both waitTime and waitFare, so the
     * local count only fills the gaps between replies.
     */
    private void onWaitTimerTick(Long tick) {
        if (tick == 0 || tick % 15 == 0) {

            // Once the order has left sub status 20300 the timer is stopped, but this tick still
            // sends its request and draws the car once more.
            if (subStatus != 20300) {
                stopWaitTimer();
            }

            homeOrderRepository.getWaitInfo(orderUuid)
                    .compose(SchedulerUtils.applySchedulers())
                    .subscribe(this::applyWaitEntity, this::onWaitEntityError);
        }
        // Example: the reply at tick 15 sets waitTime to the server's value, and ticks 16 to 29
        // each add 1000 to it.
        waitTime = waitTime + 1000;
        //计时
        mapView.showCarWaiting(car, waitTime, waitFare);

    }

    /**
     * Both values come from the same entity through WaitVO, which is built twice.
     */
    private void applyWaitEntity(WaitEntity waitEntity) {
        this.waitFare = WaitVO.createFrom(waitEntity).getBeyondWaitFare();
        this.waitTime = WaitVO.createFrom(waitEntity).getWaitTime();
    }

    /**
     * A RequestError carrying the fixed order-status message is only printed, since the order is
     * expected to have moved on. Any other error is reported.
     */
    private void onWaitEntityError(Throwable throwable) {
        if (throwable instanceof RequestError && "订单状态异常".equals(((RequestError) throwable).getMsg())) {
            throwable.printStackTrace();
        } else {
            handleError(throwable, R.string.network_error, view);
        }
    }

    //停止计时
    private void stopWaitTimer() {
        if (waitTimerSubscription != null && !waitTimerSubscription.isUnsubscribed()) {
            waitTimerSubscription.unsubscribe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        // Only pay events of type 2 trigger a result query, and only after pay, payWithCoupon
        // or payByWechat stored a method. The method stored last is used.
        if (event.type == 2 && payMethod != null) {

            Subscription subscription = passengerRepository.queryPayResult(payMethod)
                    .compose(SchedulerUtils.applySchedulers())
                    .subscribe(SpecialDetailPresenter::toastMessage, Throwable::printStackTrace);
            subscriptions.add(subscription);
        }
    }

    /**
     * Shows the message text returned by the payment-result query, whatever the outcome.
     */
    private static void toastMessage(RequestBean requestBean) {
        ToastUtils.getInstance().show(requestBean.getMsg());
    }

    @Override
    public void moveToCurrentLocation() {
        mapView.locate(true);
    }

    @Override
    public void submitComplaint(String tagUuid, String content) {
        Subscription subscription = orderRepository.submitComplaint(tagUuid, content)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::onComplaintSubmitted, this::onComplaintError);
        subscriptions.add(subscription);
    }

    private void onComplaintSubmitted(String response) {
        loadOrder();
        view.showComplaintResult(response);
    }

    private void onComplaintError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    /**
     * Always sends status 1. On success only a toast appears and the order is not reloaded, unlike
     * the two-argument overload.
     */
    @Override
    public void cancelOrder(String orderUuid) {
        Subscription subscription = orderRepository.cancelOrder(orderUuid, 1)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::onCancelSuccess, this::onCancelError);
        subscriptions.add(subscription);
    }

    @Override
    public void showNotice(String message) {

    }

    private void onCancelSuccess(String msg) {
        view.toast(R.string.order_cancel_success);
    }

    private void onCancelError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    @Override
    public void openOrderPage() {
        view.openOrderPage(orderUuid);
    }

    /**
     * The loading view is shown while the request runs; doAfterTerminate hides it after success or
     * error.
     */
    @Override
    public void callPolice() {
        Subscription subscription = homeOrderRepository
                .callPolice(orderUuid)
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(this::onCallPoliceStart)
                .doAfterTerminate(this::onCallPoliceEnd)
                .subscribe(this::onCallPoliceSuccess, this::onCallPoliceError);
        subscriptions.add(subscription);
    }

    private void onCallPoliceStart() {
        view.showLoadingView(false);
    }

    private void onCallPoliceEnd() {
        view.hideLoadingView();
    }

    private void onCallPoliceSuccess(String result) {
        view.toast(R.string.call_police_success);
    }

    private void onCallPoliceError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    /**
     * payMethod is stored before the request starts, so a pay event arriving later queries with
     * this method. Success only calls onPayCompleted; the order is not reloaded here.
     */
    @Override
    public void pay(String payMethod) {
        this.payMethod = payMethod;
        Subscription subscription = homeOrderRepository.pay(orderUuid, payMethod)
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(this::onPayStart)
                .doAfterTerminate(this::onPayEnd)
                .subscribe(this::onPayComplete, this::onPayError);
        subscriptions.add(subscription);
    }

    private void onPayStart() {
        view.showLoadingView(false);
    }

    private void onPayEnd() {
        view.hideLoadingView();
    }

    private void onPayComplete(String result) {
        view.onPayCompleted();
    }

    private void onPayError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    /**
     * The cash payment entity from the server goes to the view as returned.
     */
    @Override
    public void payByCash() {
        Subscription subscription = homeOrderRepository.payByCash(orderUuid)
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(this::onCashPayStart)
                .doAfterTerminate(this::onCashPayEnd)
                .subscribe(this::applyCashPayment, this::onCashPayError);
        subscriptions.add(subscription);
    }

    private void onCashPayStart() {
        view.showLoadingView(false);
    }

    private void onCashPayEnd() {
        view.hideLoadingView();
    }

    private void applyCashPayment(CashPayEntity cashPayEntity) {
        view.showCashPay(cashPayEntity);
    }

    private void onCashPayError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    /**
     * Requests pay types with argument 1 and opens the list with true. On failure the view still
     * gets a null list.
     */
    @Override
    public void loadPayTypes() {
        Subscription subscription = passengerRepository.getPayTypes(1)
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(this::onPayTypesStart)
                .doAfterTerminate(this::onPayTypesEnd)
                .subscribe(this::applyPayTypes, this::onPayTypesError);
        subscriptions.add(subscription);
    }

    private void onPayTypesStart() {
        view.showLoadingView(false);
    }

    private void onPayTypesEnd() {
        view.hideLoadingView();
    }

    private void applyPayTypes(List payTypes) {
        view.showPayTypes(payTypes, true);
    }

    private void onPayTypesError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
        // On error the view still gets a null list, so the pay type dialog opens. refreshPayTypes
        // does the same with false.
        view.showPayTypes(null, true);
    }

    /**
     * Cancels with the sub status the page is showing. Success toasts and reloads the order;
     * errors go to onCancelCheckedError with the same uuid and status.
     */
    @Override
    public void cancelOrder(String orderUuid, int status) {
        orderRepository.cancelOrder(orderUuid, status)
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(this::onUpdateStatusStart)
                .doAfterTerminate(this::onUpdateStatusEnd)
                .subscribe(this::onCancelCheckedSuccess,
                        result -> onCancelCheckedError(orderUuid, status, result));
    }

    private void onUpdateStatusStart() {
        view.showLoadingView(false);
    }

    private void onUpdateStatusEnd() {
        view.hideLoadingView();
    }

    private void onCancelCheckedSuccess(String msg) {
        view.toast(R.string.order_cancel_success);
        loadOrder();
    }

    /**
     * Return code 1100 causes the order to be fetched again, to check whether its status moved on
     * before the cancel. Other errors are reported, and any exception thrown here is only printed.
     */
    private void onCancelCheckedError(String orderUuid, int orderStatus, Throwable throwable) {
        try {
            if (throwable instanceof RequestError && ((RequestError) throwable).getReturnCode() == 1100) {

                Subscription subscription = orderRepository
                        .getOrderDetail(orderUuid)
                        .map(OrderVO::createFrom)
                        .compose(SchedulerUtils.applySchedulers())
                        .subscribe(orderVO -> {
                            checkSubStatusChanged(orderStatus, orderVO);
                        }, Throwable::printStackTrace);
                subscriptions.add(subscription);
            } else {
                handleError(throwable, R.string.network_error, view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only a differing sub status redraws the page and asks the user to confirm again. Example:
     * 20100 was sent but the server now has 20200, so applyOrder draws the 20200 state. If they
     * match, nothing is shown.
     */
    private void checkSubStatusChanged(int orderStatus, OrderVO orderDetail) {
        if (orderStatus != orderDetail.getSubStatus()) {
            this.applyOrder(orderDetail);
            view.toast("订单状态变化,请重新确认");
        }
    }

    /**
     * Cancels with status, then opens clazz on success. The cancel response is ignored apart from
     * triggering the navigation.
     */
    @Override
    public void gotoActivity(String orderUuid, int status, Class clazz) {
        orderRepository.cancelOrder(orderUuid, status)
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(this::onGotoStart)
                .doAfterTerminate(this::onGotoEnd)
                .subscribe(response -> navigateTo(clazz, response),
                        result -> onCancelNavigateError(orderUuid, status, result));
    }

    private void onGotoStart() {
        view.showLoadingView(false);
    }

    private void onGotoEnd() {
        view.hideLoadingView();
    }

    /**
     * view must be an InterCityDetailFragment: it starts the activity and then finishes its own
     * host activity. If several businesses match, the last match's uuid wins the extra.
     */
    private void navigateTo(Class clazz, String response) {

        Intent intent = new Intent(view.getContext(), clazz);
        // A rebooking carries the intercity business, as recallOrder's does.
        for (BusinessEntity type : appConfig.getBusinesses()) {
            if (type.getEntBusiUuid().equals("ENTBUSINESS100000000000000000007")) {
                intent.putExtra("businesstype", type.getUuid());
            }
        }
        ((InterCityDetailFragment) view).startActivity(intent);
        ((InterCityDetailFragment) view).getActivity().finish();

    }

    /**
     * Same recovery as onCancelCheckedError, used by gotoActivity; on a changed status no
     * navigation happens.
     */
    private void onCancelNavigateError(String orderUuid, int orderStatus, Throwable throwable) {
        try {
            if (throwable instanceof RequestError && ((RequestError) throwable).getReturnCode() == 1100) {

                Subscription subscription = orderRepository
                        .getOrderDetail(orderUuid)
                        .map(OrderVO::createFrom)
                        .compose(SchedulerUtils.applySchedulers())
                        .subscribe(orderVO -> {
                            checkSubStatusChangedRetry(orderStatus, orderVO);
                        }, Throwable::printStackTrace);
                subscriptions.add(subscription);
            } else {
                handleError(throwable, R.string.network_error, view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void checkSubStatusChangedRetry(int orderStatus, OrderVO orderDetail) {
        if (orderStatus != orderDetail.getSubStatus()) {
            this.applyOrder(orderDetail);
            view.toast("订单状态变化,请重新确认");
        }
    }

    /**
     * Only the password is passed; success shows a fixed toast and reloads the order.
     */
    @Override
    public void payByBalance(String password) {
        Subscription subscription = orderRepository.payByBalance(password)
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(this::onPayByWalletStart)
                .doAfterTerminate(this::onPayByWalletEnd)
                .subscribe(this::onPayByWalletSuccess, this::onPayByWalletError);
        subscriptions.add(subscription);
    }

    private void onPayByWalletStart() {
        view.showLoadingView(false);
    }

    private void onPayByWalletEnd() {
        view.hideLoadingView();
    }

    private void onPayByWalletSuccess(String response) {
        view.toast("支付成功");
        loadOrder();
    }

    private void onPayByWalletError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    @Override
    public void startRecallCountdown() {
        // Ticks start at 0 and reach the view unchanged. startRecall writes the same field, so
        // each start stops the countdown already running and stopRecallCountdown stops the last.
        stopRecallCountdown();
        recallCountdownSubscription = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .compose(SchedulerUtils.applySchedulers())
                .take(6)
                .subscribe(this::onRecallCountdownTick);
    }

    /**
     * Tick 0 to 5 is passed on as received.
     */
    private void onRecallCountdownTick(Long tick) {
        view.showRecallCountdown(tick);
    }

    @Override
    public void stopRecallCountdown() {
        if (recallCountdownSubscription != null && !recallCountdownSubscription.isUnsubscribed()) {
            recallCountdownSubscription.unsubscribe();
        }
    }

    /**
     * Shares recallCountdownSubscription with startRecallCountdown, so starting one stops the
     * other. Each tick goes to showRestartCountdown instead.
     */
    @Override
    public void startRecall() {
        stopRecallCountdown();
        recallCountdownSubscription = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .compose(SchedulerUtils.applySchedulers())
                .take(6)
                .subscribe(this::onRestartCountdownTick);
    }

    private void onRestartCountdownTick(Long tick) {
        view.showRestartCountdown(tick);
    }

    /**
     * Stores the method like pay does; the server's result string is shown through showPayResult.
     */
    @Override
    public void payWithCoupon(String payMethod) {
        this.payMethod = payMethod;
        Subscription subscription = homeOrderRepository.payWithCoupon(orderUuid, payMethod)
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(this::onPayWithCouponStart)
                .doAfterTerminate(this::onPayWithCouponEnd)
                .subscribe(this::onPayWithCouponSuccess, this::onPayWithCouponError);
        subscriptions.add(subscription);
    }

    private void onPayWithCouponStart() {
        view.showLoadingView(false);
    }

    private void onPayWithCouponEnd() {
        view.hideLoadingView();
    }

    private void onPayWithCouponSuccess(String result) {
        view.showPayResult(result);
    }

    private void onPayWithCouponError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    /**
     * The device IP from DeviceUtils is sent with the request, and the returned WechatEntity
     * starts the WeChat payment in the view.
     */
    @Override
    public void payByWechat(String payMethod) {
        this.payMethod = payMethod;
        Subscription subscription = homeOrderRepository.payByWechat(orderUuid, payMethod, DeviceUtils.getIpAddress(view.getContext()))
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(this::onWechatStart)
                .doAfterTerminate(this::onWechatEnd)
                .subscribe(this::applyWechatPay, this::onWechatError);
        subscriptions.add(subscription);
    }

    private void onWechatStart() {
        view.showLoadingView(false);
    }

    private void onWechatEnd() {
        view.hideLoadingView();
    }

    private void applyWechatPay(WechatEntity wechatEntity) {
        view.startWechatPay(wechatEntity);
    }

    private void onWechatError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    /**
     * Each list from getRecentTags is flattened, each entry mapped to a TagVO, and everything
     * gathered into one list for the view.
     */
    @Override
    public void loadComplaintTags() {
        Subscription subscription = feedbackRepository
                .getRecentTags()
                .flatMapIterable(SpecialDetailPresenter::tagsAsIterable)
                .map(TagVO::createFrom)
                .toList()
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(this::onTagsStart)
                .doAfterTerminate(this::onTagsEnd)
                .subscribe(this::applyTags, this::onTagsError);
        subscriptions.add(subscription);
    }

    private void onTagsStart() {
        view.showLoadingView(false);
    }

    private void onTagsEnd() {
        view.hideLoadingView();
    }

    private void applyTags(List<TagVO> tags) {
        view.showTags(tags);
    }

    private void onTagsError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    @Override
    public void rateOrder(int score, String content, String tagUuid) {
        // A score of 0 is sent as 1. The same adjusted value is passed on to onOrderRated.
        if (score == 0) {
            score = 1;
        }
        final int sentScore = score;
        // this.orderUuid (the page's order) and the content parameter are separate values, and
        // both are sent.
        Subscription subscription = homeOrderRepository
                .comment(this.orderUuid, score, content, tagUuid)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(response -> onCommentSubmitted(sentScore, content, tagUuid, response),
                        SpecialDetailPresenter::logCommentError);
        subscriptions.add(subscription);
    }

    private void onCommentSubmitted(int score, String content, String tagUuid,
                                    String response) {
        view.onOrderRated(score, content, tagUuid);
    }

    /**
     * A failed rating is only logged; the view is not told.
     */
    private static void logCommentError(Throwable throwable) {
        Logger.e("dev-->", "SpecialDetailPresenter#onComment(): " + throwable);
    }

    /**
     * The first argument is not used. A null orderId returns before any request or loading view.
     */
    @Override
    public void loadCoupon(String unused, String orderId, String couponUuid) {
        if (orderId == null) {
            return;
        }
        Subscription subscription = orderRepository.getCoupon(orderId, couponUuid)
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(this::onCouponStart)
                .doAfterTerminate(this::onCouponEnd)
                .subscribe(response -> showCouponMoney(couponUuid, response), this::onCouponError);
        subscriptions.add(subscription);
    }

    private void onCouponStart() {
        view.showLoadingView(false);
    }

    private void onCouponEnd() {
        view.hideLoadingView();
    }

    private void showCouponMoney(String couponUuid, CouponEntity response) {
        if (response != null) {
            // The id shown with the coupon money is couponUuid. Nothing is shown for a null response.
            view.showCoupon(response.getCpnMoney(), couponUuid);
        }
    }

    private void onCouponError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    /**
     * Fetches the order's real track points, tags each with orderUuid and saves them locally
     * before drawing, so updateMapRoute finds them on later loads. On error the track is drawn
     * with null points between origin and dest.
     */
    @Override
    public void showRoute(String orderUuid, LocationVO origin, LocationVO dest) {
        Subscription realPointSubscription = homeOrderRepository
                .getRealPoints(orderUuid)
                .flatMapIterable(SpecialDetailPresenter::pointsAsIterable)
                .map(entity -> toRealPointLib(orderUuid, entity))
                .toList()
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(realPointLibs -> onRealPointsLoaded(origin, dest, realPointLibs),
                        throwable -> onRealPointsError(origin, dest, throwable));
        subscriptions.add(realPointSubscription);
    }

    private static RealPointLibEntity toRealPointLib(String orderUuid, RealPointEntity entity) {
        return RealPointLibEntity.createFrom(entity, orderUuid);
    }

    /**
     * saveAll runs on the main thread before the track is drawn.
     */
    private void onRealPointsLoaded(LocationVO origin, LocationVO dest,
                                    List<RealPointLibEntity> realPointLibs) {
        DataSupport.saveAll(realPointLibs);
        mapView.showTrack(realPointLibs, origin, dest);
    }

    private void onRealPointsError(LocationVO origin, LocationVO dest, Throwable throwable) {
        throwable.printStackTrace();
        mapView.showTrack(null, origin, dest);
    }

    /**
     * The callback gets code 1 with the list, or code 0 with null on error; a null callback is
     * skipped.
     */
    @Override
    public void loadPassengers(ListCallback callback) {
        Subscription subscription = passengerRepository
                .getPassengerList()
                .defaultIfEmpty(new ArrayList<>()) // nobody recorded: the page says so
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(list -> notifyListSuccess(callback, list),
                        throwable -> notifyListError(callback, throwable));
        subscriptions.add(subscription);
    }

    private static void notifyListSuccess(ListCallback callback,
                                          List response) {
        if (callback != null) {
            callback.onResult(1, response);
        }
    }

    private static void notifyListError(ListCallback callback,
                                        Throwable throwable) {
        if (callback != null) {
            callback.onResult(0, null);
        }
    }

    /**
     * familyAccountUuid may be null and is sent as given; onCouponBound uses it to choose the view
     * reaction.
     */
    @Override
    public void updateCoupon(String couponUuid, String familyAccountUuid) {
        RequestParams params = new RequestParams.Builder()
                .putParam("orderUuid", orderUuid)
                .putParam("couponUuid", couponUuid)
                .putParam("familyAccountUuid", familyAccountUuid)
                .build();

        Subscription subscription = passengerRepository.updateCoupon(params)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(result -> onCouponBound(familyAccountUuid), this::onCouponBoundError);
        subscriptions.add(subscription);
    }

    private void onCouponBound(String familyAccountUuid) {
        // A family account paid the order; otherwise only its coupon changed.
        if (familyAccountUuid == null) {
            view.onCouponUpdated();
            return;
        }
        view.onPaymentCompleted();
        loadOrder();
    }

    private void onCouponBoundError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    /**
     * Opens InterCityActivity with CLEAR_TOP once for each business whose entBusiUuid matches.
     * With no match nothing happens.
     */
    @Override
    public void recallOrder() {

        for (BusinessEntity type : appConfig.getBusinesses()) {
            if (type.getEntBusiUuid().equals("ENTBUSINESS100000000000000000007")) {

                Intent intent = new Intent(view.getContext(), InterCityActivity.class);
                intent.putExtra("businesstype", type.getUuid());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                view.getContext().startActivity(intent);
            }
        }
    }

    /**
     * view must be an InterCityDetailFragment; the route page is opened and the current activity
     * finished.
     */
    @Override
    public void rebookOrder() {
        ((InterCityDetailFragment) view).startActivity(new Intent(view.getContext(), RouteActivity.class));
        ((InterCityDetailFragment) view).getActivity().finish();
    }

    /**
     * Same request as loadPayTypes, but it passes false to showPayTypes, on success and on error.
     */
    @Override
    public void refreshPayTypes() {
        Subscription subscription = passengerRepository.getPayTypes(1)
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(this::onRefreshPayTypesStart)
                .doAfterTerminate(this::onRefreshPayTypesEnd)
                .subscribe(this::applyRefreshedPayTypes, this::onRefreshPayTypesError);
        subscriptions.add(subscription);
    }

    private void onRefreshPayTypesStart() {
        view.showLoadingView(false);
    }

    private void onRefreshPayTypesEnd() {
        view.hideLoadingView();
    }

    private void applyRefreshedPayTypes(List payTypes) {
        view.showPayTypes(payTypes, false);
    }

    private void onRefreshPayTypesError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
        view.showPayTypes(null, false);
    }

    /**
     * Needed for onSocketEvent and onPayEvent to receive events; subscribe and unsubscribe do not
     * register.
     */
    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Null until the first successful load.
     */
    @Override
    public OrderVO getOrder() {
        return order;
    }

    @Override
    public void loadOrderLater(long delay) {
        // Reloads the order once after delay milliseconds. An error also reloads after reporting
        // it. A pause drops the timer: the next subscribe reloads the order anyway.
        subscriptions.add(Observable
                .timer(delay, TimeUnit.MILLISECONDS)
                .subscribe(this::onScheduledRefresh, this::onRefreshError));
    }

    /**
     * The tick value is ignored; only the reload matters.
     */
    private void onScheduledRefresh(Long tick) {
        loadOrder();
    }

    private void onRefreshError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
        loadOrder();
    }

    /**
     * Returns the list as an Iterable so flatMapIterable can emit its items one by one;
     * tagsAsIterable does the same for the tag lists.
     */
    private static <T> Iterable<T> pointsAsIterable(List<T> list) {
        return list;
    }

    private static <T> Iterable<T> tagsAsIterable(List<T> list) {
        return list;
    }


}
