/*
 * Hosts the home screen: a drawer with a menu, a map, home controls, and one car-type fragment
 * swapped into a shared container, all driven by injected repositories. On each resume it asks the
 * home-order repository for the passenger's current order. It shows one dialog per order status,
 * leading to the route, intercity or car screen. It also runs a one-shot GPS check whose
 * subscription is dropped in onStop. Event bus messages open the drawer, switch the car fragment,
 * finish the activity or, after login, open the privacy page once.
 */
package anda.travel.passenger.module.home;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.config.AppConfig;
import anda.travel.passenger.util.a.UserManager;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.orderstate.OrderStateRepository;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.HomeOrderEntity;
import anda.travel.passenger.data.homeorder.HomeOrderRepository;
import anda.travel.passenger.event.BusEvent;
import anda.travel.passenger.event.LocationEvent;
import anda.travel.passenger.event.LoginEvent;
import anda.travel.passenger.event.PushEvent;
import anda.travel.passenger.jpush.PushManager;
import anda.travel.passenger.module.bustransport.home.BusTransportFragment;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.module.home.controls.HomeControlsFragment;
import anda.travel.passenger.module.home.menu.MenuFragment;
import anda.travel.passenger.module.home.special.SpecialHomeFragment;
import anda.travel.passenger.module.home.taxi.TaxiHomeFragment;
import anda.travel.passenger.module.intercity.orderdetail.InterCityOrderActivity;
import anda.travel.passenger.module.map.MapFragment;
import anda.travel.passenger.module.map.MapMode;
import anda.travel.passenger.module.route.RouteActivity;
import anda.travel.passenger.module.vo.LocationVO;
import anda.travel.passenger.protocol.UserProtocolActivity;
import anda.travel.passenger.service.socket.SocketService;
import anda.travel.passenger.util.LocationUtil;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.utils.GpsUtils;
import anda.travel.utils.Logger;
import anda.travel.utils.PreferenceHelper;
import anda.travel.utils.SchedulerUtils;
import anda.travel.view.dialog.ButtonDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * Fields marked with Inject stay null until the app component injects them in onCreate, so nothing
 * may read them before that call.
 */
public class MainActivity extends BaseActivity {

    /**
     * Read by requestOrderStatus, reset by the trip-change bus event, written by the waiting-order
     * dialog and handed every back press.
     */
    @Inject
    OrderStateRepository orderStateRepository;

    @Inject
    PreferenceHelper preferences;


    @Inject
    HomeOrderRepository homeOrderRepository;
    @Inject
    PassengerRepository userRepository;
    @Inject
    AddressRepository addressRepository;
    @Inject
    AppConfig appConfig;

    /**
     * Kept apart from orderDialog, so an upcoming-order dialog and another order dialog can both
     * be shown. Each show method dismisses only its own earlier dialog.
     */
    private ButtonDialog commingOrderDialog;


    @BindView(R.id.dl_main)
    DrawerLayout mDlMain;

    private BusTransportFragment busTransportFragment;
    private MenuFragment menuFragment;
    private MapFragment mapFragment;
    private HomeControlsFragment homeControlsFragment;
    private TaxiHomeFragment taxiFragment;

    private SpecialHomeFragment specialHomeFragment;
    /**
     * Shared by the waiting, ongoing and unpaid dialogs. Each dismisses the previous one before
     * replacing it, so an older prompt is never left behind a newer one.
     */
    private ButtonDialog orderDialog;
    /**
     * Shown when the resume check finds GPS off, and dismissed when a later check finds it on.
     */
    private ButtonDialog locationDialog;
    /**
     * Replaced on every resume and unsubscribed in onStop; it is null until the first resume.
     */
    private Subscription gpsStatusSubscription;

    /**
     * ctx must be an Activity, because it is cast to apply the zero-length transition. Any other
     * context throws ClassCastException after startActivity has already run.
     */
    public static  void start(Context ctx){
        ctx.startActivity(new Intent(ctx,MainActivity.class));
        ((Activity)ctx).overridePendingTransition(0,0);
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views are bound before injection, and injection must come before the fragment setup and
        // every use of preferences or repositories below.
        ButterKnife.bind(this);
        Application.getAppComponent().inject(this);

        // When the activity is recreated, super.onCreate reattaches saved fragments and
        // onAttachFragment stores them in these fields. The null checks then keep the same
        // fragment from being added a second time.
        if (menuFragment == null){
            menuFragment = MenuFragment.newInstance();
            addFragment(R.id.fl_menu_container, menuFragment);
        }

        if(homeControlsFragment == null){
            homeControlsFragment = HomeControlsFragment.newInstance();
            addFragment(R.id.fl_controls_container, homeControlsFragment);
        }

        if(mapFragment == null)
        {
            mapFragment = MapFragment.newInstance(MapMode.HOME, 100);
            replaceFragment(R.id.fl_map_container, mapFragment);
        }

        // Started here once and again on every resume through startIfNotRunning.
        SocketService.startService(this);

        if (android.os.Build.VERSION.SDK_INT < 21) {  //API版本值小于21
            mDlMain.setFitsSystemWindows(false);
            mDlMain.setClipToPadding(false);
        }
        // The push alias is set only when the stored uuid is non-empty.
        if (!TextUtils.isEmpty(RetrofitRequestTool.getUuid(preferences))) {
            PushManager.setAlias(this, RetrofitRequestTool.getUuid(preferences));
        }
        //1.GPS未开启弹出定位dialog

        showGpsDialog();

        //2.获取session
        accountRepository.refreshSession();
    }

    /**
     * Returns at once when location is enabled. Otherwise it shows a cancelable prompt whose
     * confirm button opens the system location settings. This prompt is not stored in
     * locationDialog.
     */
    private void showGpsDialog() {
        //1. 判断GPS是否开启定位
        if (LocationUtil.isLocationEnabled(this)) {
            return;
        }

        new ConfirmDialog(this,
                null,
                "打开GPS、WLAN和移动网络提升定位精准度，现在开启？",
                "暂不开启",
                "去设置")
                .setCancelable(true)
                .setCancelListener(MainActivity::dismissGpsDialog)
                .setConfirmListener(this::openLocationSettings)
                .show();
    }

    private static void dismissGpsDialog(ButtonDialog dialog) {
        dialog.dismiss();
    }

    private void openLocationSettings(ButtonDialog dialog) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // When the user comes back, the next onResume runs the GPS check again.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Null before the first resume. Unsubscribing keeps a pending check from touching dialogs
        // after the activity is stopped.
        if (gpsStatusSubscription != null) {
            gpsStatusSubscription.unsubscribe();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Order status is requested only once a location is known; the GPS check and the socket
        // start run either way.
        if ( addressRepository.hasLocation()) {
            requestOrderStatus();
        }
        subscribeGpsStatus();
        SocketService.startIfNotRunning(this);
        // PushEvent(1) is posted only while a token is stored.
        if (!TextUtils.isEmpty(RetrofitRequestTool.getToken(preferences))) {
            EventBus.getDefault().post(new PushEvent(1));
        }
    }


    private void requestOrderStatus() {
        // In the CONFIRM or WAITING state no request is sent, and any open order dialog is closed
        // instead.
        if (orderStateRepository.getState() == HomeState.CONFIRM || orderStateRepository.getState() == HomeState.WAITING) {
            if (orderDialog != null) {
                orderDialog.dismiss();
            }
            return;
        }
        // Errors are only logged, so a failed request leaves any dialog as it was.
        homeOrderRepository.getHomeOrder()
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::handleOrderStatus, e -> logRequestError(e));
    }

    private void handleOrderStatus(HomeOrderEntity homeOrderEntity) {
        // A null entity and STATUS_NO_ORDER both close the order dialog. A status outside the four
        // handled cases reaches default and changes nothing.
        if (homeOrderEntity == null || homeOrderEntity.getStatus() == HomeOrderEntity.STATUS_NO_ORDER) {
            if (orderDialog != null) {
                orderDialog.dismiss();
            }
            return;
        }
        switch (homeOrderEntity.getStatus()) {
            case HomeOrderEntity.STATUS_WAITING:
                showWaitingOrderDialog(homeOrderEntity.getOrderUuid(), homeOrderEntity.getEntBusiUuid());
                break;
            case HomeOrderEntity.STATUS_ONGOING:
                showOngoingOrderDialog(homeOrderEntity.getOrderUuid(), homeOrderEntity.getEntBusiUuid());
                break;
            case HomeOrderEntity.STATUS_PAYING:
                showUnpaidOrderDialog(homeOrderEntity.getOrderUuid(), homeOrderEntity.getEntBusiUuid());
                break;
            case HomeOrderEntity.STATUS_COMING:
                showCommingOrderDialog(homeOrderEntity.getOrderUuid(), homeOrderEntity.getEntBusiUuid());
                break;
            default:
                break;
        }
    }

    private static void logRequestError(Throwable throwable) {
        Logger.e("bin-->", "MainActivity#requestOrderStatus(): " + throwable);
    }

    /**
     * Both buttons dismiss, and confirm then opens the route screen; the order and business ids
     * are not used by this dialog.
     */
    private void showCommingOrderDialog(String ordUUid, String busiUuid) {
        if (commingOrderDialog != null) {
            commingOrderDialog.dismiss();
        }
        String content = getString(R.string.dialog_title_comming_order);
        String title = getString(R.string.dialog_content_comming_order);
        commingOrderDialog = new ConfirmDialog(this, title, content, "忽略", "查看")
                .setCancelable(true)
                .setCancelListener(MainActivity::dismissCommingOrderDialog)
                .setConfirmListener(this::goToRouteFromDialog);
        commingOrderDialog.show();
    }

    private static void dismissCommingOrderDialog(ButtonDialog dialog) {
        dialog.dismiss();
    }

    private void goToRouteFromDialog(ButtonDialog dialog) {
        dialog.dismiss();
        RouteActivity.start(this);
    }


    /**
     * Cannot be closed by touching outside, and only a confirm listener is set here. Confirm
     * passes the business id first and the order id second to handleWaitingOrderConfirm.
     */
    public void showWaitingOrderDialog(String ordUuid, String busiUuid) {
        if (orderDialog != null) {
            orderDialog.dismiss();
        }
        String content = getString(R.string.dialog_title_has_waiting_order);
        orderDialog = new ConfirmDialog(this, null, content, "忽略", "查看")
                .setConfirmListener((dialog) -> handleWaitingOrderConfirm(busiUuid, ordUuid, dialog));
        orderDialog.setCancelOutside(false);
        orderDialog.show();
    }

    /**
     * The null test must come first, because a switch on a null string throws. Only "...0001" is
     * passed on unchanged; "...0002", "...0003", "...0004" and unknown ids all switch with
     * "...0002". Example: "...0004" here shows the special-home fragment, not the bus-transport
     * one. Every branch then stores the order uuid in the order state repository.
     */
    private void handleWaitingOrderConfirm(String busiUuid, String ordUuid, ButtonDialog dialog) {
        dialog.close();

        if (busiUuid == null || "ENTBUSINESS100000000000000000007".equals(busiUuid)) {
            InterCityOrderActivity.start(this, "ENTBUSINESS100000000000000000007", ordUuid);
        } else {
            switch (busiUuid) {
                case "ENTBUSINESS100000000000000000001":
                    switchCarFragment("ENTBUSINESS100000000000000000001");
                    orderStateRepository.setOrderUuid(ordUuid);
                    break;
                case "ENTBUSINESS100000000000000000002":
                    switchCarFragment("ENTBUSINESS100000000000000000002");
                    orderStateRepository.setOrderUuid(ordUuid);
                    break;
                case "ENTBUSINESS100000000000000000003":
                    switchCarFragment("ENTBUSINESS100000000000000000002");
                    orderStateRepository.setOrderUuid(ordUuid);
                    break;
                case "ENTBUSINESS100000000000000000004":
                    switchCarFragment("ENTBUSINESS100000000000000000002");
                    orderStateRepository.setOrderUuid(ordUuid);
                    break;
                default:
                    switchCarFragment("ENTBUSINESS100000000000000000002");
                    orderStateRepository.setOrderUuid(ordUuid);
            }
        }
    }

    /**
     * Cancelable; cancel only dismisses, and confirm opens the route screen without using either
     * id.
     */
    private void showOngoingOrderDialog(String ordUUid, String busiUuid) {
        if (orderDialog != null) {
            orderDialog.dismiss();
        }
        String content = getString(R.string.dialog_title_has_ongoing_order);
        orderDialog = new ConfirmDialog(this, null, content, "忽略", "查看")
                .setCancelable(true)
                .setCancelListener(MainActivity::dismissOngoingOrderDialog)
                .setConfirmListener(this::goToRouteFromOngoing);
        orderDialog.show();
    }

    private static void dismissOngoingOrderDialog(ButtonDialog dialog) {
        dialog.dismiss();
    }

    private void goToRouteFromOngoing(ButtonDialog dialog) {
        dialog.dismiss();
        RouteActivity.start(this);
    }

    /**
     * A null business uuid opens the intercity screen with "ENTBUSINESS100000000000000000007". Any
     * other value goes to OrderDetailActivity unchanged. The trips list opens its orders here.
     */
    public static void openOrderDetail(Context context, String ordUuid, String busiUuid) {
        if ("ENTBUSINESS100000000000000000007".equals(busiUuid) || busiUuid == null) {
            InterCityOrderActivity.start(context, "ENTBUSINESS100000000000000000007", ordUuid);
        } else {
            OrderDetailActivity.start(context, busiUuid, ordUuid);
        }
    }

    /**
     * Carries its own title; cancel closes the dialog, and confirm closes it before opening the
     * route screen.
     */
    public void showUnpaidOrderDialog(String ordUuid, String busiUuid) {
        if (orderDialog != null) {
            orderDialog.dismiss();
        }
        String content = getString(R.string.dialog_title_has_paying_order);
        orderDialog = new ConfirmDialog(this, "订单未支付", content, "忽略", "查看")
                .setConfirmListener(this::goToRouteFromUnpaid)
                .setCancelListener(ButtonDialog::close);
        orderDialog.show();
    }

    private void goToRouteFromUnpaid(ButtonDialog dialog) {
        dialog.close();
        RouteActivity.start(this);
    }

    //关闭地位dialog
    private void showLocationCloseDialog() {
        if (locationDialog != null) {
            locationDialog.dismiss();
        }
        // The content template receives the app name for both of its arguments.
        String appName = getString(R.string.app_name);
        String content = getString(R.string.location_close_content, appName, appName);
        locationDialog = new ConfirmDialog(this, getString(R.string.location_close), content,
                getString(R.string.location_close_ignore), getString(R.string.location_close_enable))
                .setCancelListener(this::continueWithoutLocation)
                .setConfirmListener(this::openAppSettings);
        locationDialog.setCancelOutside(true);
        locationDialog.show();
    }

    /**
     * Declining stores (0, 0) as the current location, then posts a MY_LOCATION location event.
     */
    private void continueWithoutLocation(ButtonDialog dialog) {
        dialog.close();
        addressRepository.updateLocation(new LatLng(0, 0));
        EventBus.getDefault().post(new LocationEvent(104, LocationVO.LocationVOType.MY_LOCATION));
    }

    private void openAppSettings(ButtonDialog dialog) {
        dialog.close();
        // A "package:" uri with this app's package name opens its own detail page in system
        // settings.
        Uri packageUri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Emits a single dummy value, so GPS is checked once per resume rather than watched. Errors go
     * to ignoreError and show nothing.
     */
    private void subscribeGpsStatus() {
        // 检测GPS是否关闭
        gpsStatusSubscription = Observable.just("")
                .compose(SchedulerUtils.applySchedulers())
                .map(this::checkLocationEnabled)
                .subscribe(this::onLocationStateChanged, MainActivity::ignoreError);
    }

    private Boolean checkLocationEnabled(String s) {
        return GpsUtils.isGpsEnabled(this);
    }

    /**
     * With GPS off, the location dialog is skipped while an order dialog is showing. With GPS on,
     * an existing location dialog is dismissed.
     */
    private void onLocationStateChanged(Boolean isGpsEnabled) {
        if (!isGpsEnabled) {
            if (orderDialog == null || !orderDialog.isShowing()) {
                showLocationCloseDialog();
            }
        } else if (locationDialog != null) {
            locationDialog.dismiss();
        }
    }


    /**
     * Type 1 opens the drawer. Type 2 resets the order state, then swaps the car fragment only
     * when obj is non-null; obj must be a BusinessEntity or the cast throws. Type 7 finishes the
     * activity, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(BusEvent event) {
        switch (event.type) {
            case 1:
                mDlMain.openDrawer(Gravity.START);
                break;
            case 2:
                orderStateRepository.resetState(); // 改变当前行程后，重设状态
                BusinessEntity business = (BusinessEntity) event.obj;
                if (business != null) {
                    switchCarFragment(business.getEntBusiUuid());
                }
                break;
            case 7:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(LoginEvent event) {
        if (event.type == 1) {
            // Runs once: isFirstEntry defaults to true and is set false right after the page
            // opens, and only for type 1 events on one manufacturer. The bundled asset page is
            // used when there is no passenger or its policy url is empty.
            if ("Meizu".equals(Build.MANUFACTURER) && preferences.getBoolean("isFirstEntry", true)) {
                String url = "file:////android_asset/userPrivacyPolicy.html";
                if (UserManager.getInstance().getPassenger() != null && !TextUtils.isEmpty(UserManager.getInstance().getPassenger().getPrivacyPolicyUrl())) {
                    url = UserManager.getInstance().getPassenger().getPrivacyPolicyUrl();
                }
                UserProtocolActivity.start(getApplicationContext(), url);
                preferences.put("isFirstEntry", false);
            }
        }
    }

    /**
     * 切换车类型
     */
    public void switchCarFragment(String busiType) {
        //判断当前行程
        switch (busiType) {
            // busiType must not be null, since a switch on a null string throws. Only "...0004"
            // selects the bus-transport fragment; every other value selects the special-home one.
            // Each fragment is created once and reused, and BusEvent(12, ...) is posted before the
            // replace, with false for bus transport and true otherwise.
            case "ENTBUSINESS100000000000000000004":
                if (busTransportFragment == null) {//包车
                    busTransportFragment = BusTransportFragment.newInstance();
                }
                EventBus.getDefault().post(new BusEvent(12, false));
                replaceFragment(R.id.fl_home_car_container, busTransportFragment);
                break;

            default:
                if (specialHomeFragment == null) {//专车，接送
                    specialHomeFragment = SpecialHomeFragment.newInstance();
                }
                EventBus.getDefault().post(new BusEvent(12, true));
                replaceFragment(R.id.fl_home_car_container, specialHomeFragment);

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never finishes this activity by itself. Handling is left
        // entirely to orderStateRepository.
        orderStateRepository.handleBackPress();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeps each field pointing at the instance the fragment manager actually attached,
        // including ones it recreates from saved state.
        if( fragment instanceof MenuFragment){
            menuFragment =  (MenuFragment)fragment;
        }
        if( fragment instanceof MapFragment){
            this.mapFragment =  (MapFragment)fragment;
        }
        if( fragment instanceof HomeControlsFragment){
            this.homeControlsFragment =  (HomeControlsFragment)fragment;
        }
        if( fragment instanceof SpecialHomeFragment){
            this.specialHomeFragment =  (SpecialHomeFragment)fragment;
        }
        if( fragment instanceof BusTransportFragment){
            this.busTransportFragment =  (BusTransportFragment)fragment;
        }
    }

    /**
     * Swallows GPS-check errors, so a failed check shows no dialog and leaves existing ones alone.
     */
    private static void ignoreError(Throwable throwable) {
    }
}
