/*
 * Runs the top controls of the home screen: the title bar, a tab row of businesses, a top ad
 * banner, a network-error tip, a waiting-order panel and a draggable alarm button. onAttach
 * injects the presenter and cache, and onCreateView asks the presenter for ads, config, businesses
 * and, when a token exists, user status; the presenter answers through the View methods. onResume
 * and onPause subscribe and unsubscribe the presenter. Ad and coupon promotions wait in
 * promoteQueue and open one activity at a time, and upgrade info opens either a forced or an
 * optional upgrade dialog.
 */
package anda.travel.passenger.module.home.controls;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.AppConstants;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.HomeAdEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.PromoteEntity;
import anda.travel.passenger.data.entity.UpgradeEntity;
import anda.travel.passenger.event.AppStateEvent;
import anda.travel.passenger.module.activitycenter.ActCenterActivity;
import anda.travel.passenger.module.ad.AdActivity;
import anda.travel.passenger.module.detail.OrderDetailActivity;
import anda.travel.passenger.module.airport.AirportActivity;
import anda.travel.passenger.module.home.HomeState;
import anda.travel.passenger.module.intercity.InterCityActivity;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.module.promotion.coupon.PCouponActivity;
import anda.travel.passenger.module.safety.onebtnalarm.OneBtnAlarmActivity;
import anda.travel.passenger.module.vo.CouponVO;
import anda.travel.passenger.util.download.DownloadHelper;
import anda.travel.passenger.view.dialog.AlarmConfirmDialog;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.view.dialog.MandatoryUpgradeDialog;
import anda.travel.passenger.widget.DragImageView;
import anda.travel.utils.AppUpdateUtils;
import anda.travel.utils.DeviceUtils;
import anda.travel.utils.PreferenceHelper;
import anda.travel.view.dialog.ButtonDialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.ArrayDeque;
import java.util.Queue;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class HomeControlsFragment extends BaseFragment implements HomeControlsContract.View, TabLayout.OnTabSelectedListener {

    @BindView(R.id.img_head_left)
    ImageView mIvHeadLeft;
    @BindView(R.id.tx_head_title)
    TextView mTxHeadTitle;
    @BindView(R.id.img_head_right)
    ImageView mIvHeadRight;
    @BindView(R.id.tl_car_types)
    TabLayout mTlCarTypes;
    @BindView(R.id.iv_drag)
    DragImageView mIvDrag;
    @BindView(R.id.tv_home_ad_top)
    TextView mTvHomeADTop;
    @BindView(R.id.tv_home_network_error_tip)
    TextView mTvHomeNetworkErrorTip;
    @BindView(R.id.ll_waiting_order)
    View mLlWaitingOrder;
    @BindView(R.id.tv_waiting_route)
    TextView mTvWaitingRoute;



    @Inject
    HomeControlsPresenter presenter;
    @Inject
    PreferenceHelper cache;
    //未读状态
    private boolean hasUnread;
    /**
     * Recomputed from the token on every onResume. Unread badges show only while it is true.
     */
    private boolean loggedIn;

    /**
     * Holds pending promotions, type 1 for ad lists and type 2 for coupon lists, and
     * showNextPromote opens at most one per call. It is created in initViews, so it stays null
     * until the view is built.
     */
    Queue<PromoteEntity> promoteQueue;
    /**
     * Stores the last setAdVisible request, inverted. showState(HOME) combines it with adVisible
     * to decide whether the banner shows.
     */
    private boolean adHidden;


    /**
     * Set by showBusinesses. Tab positions index into it, so tab callbacks and
     * updateCarTypeVisibility need it assigned first.
     */
    private List<BusinessEntity> businesses;
    /**
     * Becomes true once a type-1 ad fills the banner, and false again after the banner is clicked.
     */
    private boolean adVisible;


    public static HomeControlsFragment newInstance() {
        Bundle args = new Bundle();
        HomeControlsFragment fragment = new HomeControlsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife.bind must come before initViews, which touches the bound views.
        rootView = inflater.inflate(R.layout.fragment_home_controls, container, false);
        ButterKnife.bind(this, rootView);
        // initViews creates promoteQueue before the presenter loads below, which may feed the
        // queue through showAds or addCouponPromote.
        initViews();
        presenter.loadAds();
        presenter.loadConfig();
        // The version code is sent as text; for example, 42 becomes "42".
        presenter.loadBusinessList(DeviceUtils.getVersionCode(getContext()) + "");

        //是否登录
        if (!TextUtils.isEmpty(RetrofitRequestTool.getToken(cache))) {
            //获取用户状态
            presenter.loadUserStatus();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter along with the view; onCreateView starts the loads again when the
        // view is rebuilt.
        presenter.onDestroy();
    }

    private void initViews() {
        promoteQueue = new ArrayDeque<>();
        //车型点击事件
        addTabListener();
        updateLeftHeadIcon(true);

        // One dialog is built per view and reused for every drag-button click. Its callback
        // ignores the string and just opens OneBtnAlarmActivity.
        AlarmConfirmDialog alarmDialog = new AlarmConfirmDialog(getContext(), this::openOneBtnAlarm);
        mIvDrag.setOnDragViewClickListener(() -> showAlarmDialogIfLoggedIn(alarmDialog));
    }

    private void openOneBtnAlarm(String s) {
        OneBtnAlarmActivity.start(getContext());
    }

    /**
     * Without a token the user is sent to login instead, and the dialog is never shown.
     */
    private void showAlarmDialogIfLoggedIn(AlarmConfirmDialog alarmDialog) {
        if (TextUtils.isEmpty(RetrofitRequestTool.getToken(cache))) {
            toLogin();
            return;
        }
        alarmDialog.show();
    }

    /**
     * mTlCarTypes is null until ButterKnife binds it, so calls made before onCreateView do
     * nothing.
     */
    @Override
    public void addTabListener() {
        if (mTlCarTypes != null) {
            mTlCarTypes.addOnTabSelectedListener(this);
        }
    }

    @Override
    public void removeTabListener() {
        if (mTlCarTypes != null) {
            mTlCarTypes.removeOnTabSelectedListener(this);
        }
    }

    /**
     * Only status 1 and status 2 are handled, and any other status does nothing. A status 1 tab
     * opens AirportActivity, opens InterCityActivity for the second uuid, or otherwise passes the
     * business to the presenter. A status 2 tab shows a "not yet available, stay tuned" toast and
     * calls subscribe.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (businesses.get(tab.getPosition()).getStatus() == 1) {
            if (businesses.get(tab.getPosition()).getEntBusiUuid().equals("ENTBUSINESS100000000000000000003")) {
                //机场
                AirportActivity.start(getContext(), businesses.get(tab.getPosition()));
                presenter.subscribe();
            } else if (businesses.get(tab.getPosition()).getEntBusiUuid().equals("ENTBUSINESS100000000000000000007")) {
                //城际
                InterCityActivity.start(getContext(), businesses.get(tab.getPosition()).getUuid());
                presenter.subscribe();
                // Hands businesses.get(0) to the presenter, so home falls back to the first
                // business while InterCityActivity is open.
                presenter.onBusinessSelected(businesses.get(0));
            } else {
                //选择车型
                presenter.onBusinessSelected(businesses.get(tab.getPosition()));
            }
        } else if (businesses.get(tab.getPosition()).getStatus() == 2) {
            toast("暂未开通，敬请期待");
            presenter.subscribe();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * 更新左边按钮图标
     * 主页
     *
     * @param onHome
     */
    private void updateLeftHeadIcon(boolean onHome) {
        // For example, hasUnread true but loggedIn false gives the plain icon, and only both true
        // gives the red one.
        if (onHome) {
            //个人中心
            mIvHeadLeft.setImageResource(hasUnread && loggedIn ? R.drawable.home_gerenzhongxin_red : R.drawable.home_gerenzhongxin);
        } else {//带有返回;
            mIvHeadLeft.setImageResource(R.drawable.nav_ic_back_hav);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs in onAttach so that presenter and cache are injected before onCreateView uses them.
        // A new component is built on every attach.
        DaggerHomeControlsComponent
                .builder()
                .setAppComponent(Application.getAppComponent())
                .setModule(new HomeControlsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause.
        presenter.subscribe();
        if (!TextUtils.isEmpty(RetrofitRequestTool.getToken(cache))) {
            // presenter.state is read directly, and onHomeResumed runs only when logged in and in
            // the HOME state.
            if (presenter.state.getState() == HomeState.HOME) {
                presenter.onHomeResumed();
            }
        }
        // loggedIn is refreshed after onHomeResumed, so any callback made synchronously inside it
        // still sees the previous value.
        loggedIn = !TextUtils.isEmpty(RetrofitRequestTool.getToken(cache));
        // The queue is retried on every resume, so returning from a promote activity opens the
        // next queued entry.
        showNextPromote();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }


    @Override
    public void updateRightHeadIcon(boolean hasUnreadMessage) {
        mIvHeadRight.setImageResource(hasUnreadMessage && loggedIn ? R.drawable.home_xiaoxi_red : R.drawable.home_xiaoxi);
    }

    @Override
    public void updateUnreadState(boolean hasUnreadMessage, boolean hasNewCoupon) {
        // Stored even outside HOME so that the next updateLeftHeadIcon(true) can use it. For
        // example, message false, coupon true and logged in gives true.
        this.hasUnread = (hasUnreadMessage || hasNewCoupon) && loggedIn;
        // Outside HOME the left icon is a back arrow, so the icon, the events and the cache are
        // all left unchanged.
        if (presenter.state.getState() != HomeState.HOME) {
            return;
        }
        mIvHeadLeft.setImageResource(hasUnread ? R.drawable.home_gerenzhongxin_red : R.drawable.home_gerenzhongxin);
        EventBus.getDefault().post(new AppStateEvent(999, hasUnreadMessage));
        EventBus.getDefault().post(new AppStateEvent(888, hasNewCoupon));
        // The coupon flag is saved under NEW_COUPON_MSG, and only while on HOME.
        cache.put(AppConstants.NEW_COUPON_MSG, hasNewCoupon);
    }

    @Override
    public void showBusinesses(List<BusinessEntity> businesses) {
        this.businesses = businesses;
        // Tabs are rebuilt from scratch, and tab i shows businesses.get(i).getLabel(). The first
        // addTab selects tab 0, and with the listener attached this triggers onTabSelected, which
        // reads this.businesses; that is why the field is assigned above the loop.
        mTlCarTypes.removeAllTabs();
        updateCarTypeVisibility(true);
        for (BusinessEntity business : businesses) {
            mTlCarTypes.addTab(mTlCarTypes.newTab().setText(business.getLabel()));
        }
        // For example, four businesses share the width in fixed mode, while five make the row
        // scroll.
        if (businesses.size() <= 4) {
            mTlCarTypes.setTabMode(TabLayout.MODE_FIXED);
        } else {
            mTlCarTypes.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    @Override
    public void selectBusiness(BusinessEntity business) {
        // Matching is by reference, so only the same entity instance from the shown list selects a
        // tab, and an equal copy matches nothing. Selecting a tab that is not already selected
        // fires onTabSelected.
        for (int i = 0; i < businesses.size(); i++) {
            if (businesses.get(i) == business) {
                mTlCarTypes.getTabAt(i).select();
            }
        }
    }

    @Override
    public void showState(HomeState state) {
        // Each state sets the title, icons, ad banner and tab row together, and the waiting panel
        // below is shown only for WAITING.
        switch (state) {
            case HOME: {
                updateLeftHeadIcon(true);
                mTxHeadTitle.setText(R.string.app_name);
                updateCarTypeVisibility(true);
                mIvHeadLeft.setVisibility(View.VISIBLE);
                mIvHeadRight.setVisibility(View.VISIBLE);
                mTvHomeADTop.setVisibility((adVisible && !adHidden) ? View.VISIBLE : View.GONE);
                break;
            }
            case CONFIRM: {
                updateLeftHeadIcon(false);
                mTvHomeADTop.setVisibility(View.GONE);
                mTxHeadTitle.setText(R.string.confirm_title);
                mIvHeadLeft.setVisibility(View.VISIBLE);
                updateCarTypeVisibility(true);
                mIvHeadRight.setVisibility(View.VISIBLE);
                break;
            }
            case WAITING: {
                updateLeftHeadIcon(false);
                mTxHeadTitle.setText(R.string.waiting_title);
                // INVISIBLE keeps the left icon's space in the layout, while GONE on the right
                // icon frees its space.
                mIvHeadLeft.setVisibility(View.INVISIBLE);
                mTvHomeADTop.setVisibility(View.GONE);
                updateCarTypeVisibility(false);
                mIvHeadRight.setVisibility(View.GONE);
                break;
            }
        }
        mLlWaitingOrder.setVisibility(state == HomeState.WAITING ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWaitingOrder(OrderEntity order) {
        // Fills intercity_route with the origin address first and the destination address second.
        mTvWaitingRoute.setText(getString(R.string.intercity_route, order.getOriginAddress(), order.getDestAddress()));
    }

    @Override
    public void openOrderDetail(String busiUuid, String orderUuid) {
        OrderDetailActivity.start(getContext(), busiUuid, orderUuid);
    }

    @Override
    public void setAdVisible(boolean visible) {
        // For example, visible true with no ad loaded keeps the banner GONE, because adVisible is
        // still false.
        adHidden = !visible;
        mTvHomeADTop.setVisibility(adVisible && visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Queues a type 2 entry and tries to open it at once. showNextPromote defers it while a
     * promote activity is running.
     */
    @Override
    public void addCouponPromote(List<CouponVO> couponVOList) {
        PromoteEntity entity = new PromoteEntity();
        entity.couponEntities = couponVOList;
        entity.type = 2;
        promoteQueue.add(entity);
        showNextPromote();
    }

    /**
     * 更新车型显示
     * @param visible
     */
    private void updateCarTypeVisibility(boolean visible) {
        // For example, a single business hides the tabs even on HOME, while two or more show them
        // when visible is true.
        if (businesses.size() > 1 && visible) {
            mTlCarTypes.setVisibility(View.VISIBLE);
        } else {
            mTlCarTypes.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNetworkError(boolean error) {
        mTvHomeNetworkErrorTip.setVisibility(error ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAds(ArrayList<HomeAdEntity> list) {
        // Null or empty lists change nothing. Known ids start from the JSON array cached under
        // AD_LIST. A type 2 ad adds its uuid and leads to one promotion for the whole list, type 1
        // fills the top banner, types 4 and 5 are cached as JSON, and type 5 also posts an
        // AppStateEvent.
        if (list != null && list.size() > 0) {
            boolean hasCoupon = false;
            List<String> adIds = new ArrayList<>();
            String adIdsTxt = cache.getString("AD_LIST");
            if (adIdsTxt != null) {
                adIds.addAll(JSON.parseArray(adIdsTxt, String.class));
            }
            for (HomeAdEntity entity : list) {
                if (entity.getType() == 2) {
                    adIds.add(entity.getUuid());
                    hasCoupon = true;
                } else if (entity.getType() == 1) {
                    mTvHomeADTop.setVisibility(View.VISIBLE);
                    mTvHomeADTop.setText(entity.getTitle());
                    adVisible = true;
                    // With several type-1 ads, the last one sets the banner text and the click
                    // handler.
                    mTvHomeADTop.setOnClickListener(view -> onAdClick(entity, adIds, view));
                } else if (entity.getType() == 4) {
                    cache.putString(AppConstants.BUS_TRANS_AD_KEY, JSON.toJSONString(entity));
                } else if (entity.getType() == 5) {
                    cache.putString(AppConstants.CE_LAN_AD_KEY, JSON.toJSONString(entity));
                    EventBus.getDefault().post(new AppStateEvent(111,null));
                }
            }
            // The promotion carries the full list, not only the type-2 entries.
            if (hasCoupon) {
                PromoteEntity entity = new PromoteEntity();
                entity.adEntities = list;
                entity.type = 1;
                promoteQueue.add(entity);
                showNextPromote();
            }
        }
    }

    /**
     * Adds the clicked uuid and writes the whole ids list back under AD_LIST, including the type-2
     * uuids added in showAds. It then hides the banner until the next showAds.
     */
    private void onAdClick(HomeAdEntity entity, List<String> adIds, View view) {
        H5Activity.start(getActivity(), getString(R.string.app_name), entity.getHref());
        adIds.add(entity.getUuid());
        cache.putString("AD_LIST", JSON.toJSONString(adIds));
        mTvHomeADTop.setVisibility(View.GONE);
        adVisible = false;
    }

    private void showNextPromote() {
        // While AdActivity or PCouponActivity is running, nothing is taken off the queue, so at
        // most one promote screen opens at a time.
        if (isActivityRunning(AdActivity.class, getContext()) || isActivityRunning(PCouponActivity.class, getContext())) {
            return;
        }
        if (promoteQueue != null && promoteQueue.size() > 0) {
            // Any type other than 1 opens as a coupon screen.
            PromoteEntity entity = promoteQueue.poll();
            if (entity.type == 1) {
                AdActivity.start(getActivity(), entity.adEntities);
            } else {
                PCouponActivity.start(getActivity(), entity.couponEntities);
            }
        }
    }

    @Override
    public void checkUpgrade(UpgradeEntity upgradeEntity) {
        // Nothing happens when isUpdate is false. When isUsed is false, a non-cancelable dialog
        // offers only an upgrade button. Otherwise the dialog also offers a later button that just
        // closes it.
        if (upgradeEntity.isUpdate()) {// 有新版本
            if (!upgradeEntity.isUsed()) {// 不适用
                // An empty title falls back to the default heading.
                MandatoryUpgradeDialog dialog = new MandatoryUpgradeDialog(getContext(), TextUtils.isEmpty(upgradeEntity.getUpdTitle()) ? "版本更新"
                        : upgradeEntity.getUpdTitle(), upgradeEntity.getUpdContent(), "立即升级");
                dialog.setConfirmListener((dlg) -> {
                    startUpgradeDownload(upgradeEntity, dlg);
                }).setCancelable(false).show();
            } else {
                ConfirmDialog tipsDialog = new ConfirmDialog(getContext(), TextUtils.isEmpty(upgradeEntity.getUpdTitle()) ? "版本更新"
                        : upgradeEntity.getUpdTitle(), upgradeEntity.getUpdContent(), "暂不升级", "立即升级");
                tipsDialog.setCancelListener(ButtonDialog::close).setConfirmListener(dlg -> {
                    startOptionalUpgradeDownload(upgradeEntity, dlg);
                }).setCancelable(false).show();
            }

       }

    }

    /**
     * 升级下载
     */
    private void startUpgradeDownload(UpgradeEntity upgradeEntity, ButtonDialog dlg) {
        // An empty URL just closes the dialog. On Android 8.0 and later without install
        // permission, the method opens the unknown-sources settings screen with request code 200
        // and returns, leaving the dialog open.
        if(!upgradeEntity.getUpdUrl().isEmpty()){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getContext().getPackageManager().canRequestPackageInstalls()) {
                Uri packageUri = Uri.parse("package:" + getContext().getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 200);
                return;
            }
            // The size is multiplied by 1024; for example, getFileSize 3000 passes 3072000 to
            // DownloadHelper.
            DownloadHelper.getInstance().download(getActivity(), upgradeEntity.getFileSize() * 1024, upgradeEntity.getUpdUrl());
            AppUpdateUtils.init(getContext().getApplicationContext());
        }

        dlg.close();
    }

    /**可选升级，需要赋予未知来源安装权限
     */
    private void startOptionalUpgradeDownload(UpgradeEntity upgradeEntity, ButtonDialog dlg) {
        // Follows the same steps as startUpgradeDownload, but is reached from the optional dialog.
        if(!upgradeEntity.getUpdUrl().isEmpty()){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getContext().getPackageManager().canRequestPackageInstalls()) {
                Uri packageUri = Uri.parse("package:" + getContext().getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 200);
                return;
            }
            DownloadHelper.getInstance().download(getActivity(), upgradeEntity.getFileSize() * 1024, upgradeEntity.getUpdUrl());
            AppUpdateUtils.init(getContext().getApplicationContext());
        }
        dlg.close();
    }

    /**
     * 响应点击事件
     *
     * @param view
     */
    @OnClick({R.id.img_head_left, R.id.img_head_right, R.id.tv_waiting_cancel})
    public void onClick(View view) {
        // The right icon opens ActCenterActivity when the presenter reports authorization and
        // LoginActivity otherwise. The cancel button in the waiting panel asks the presenter to
        // cancel the waiting order.
        switch (view.getId()) {
            case R.id.img_head_left: {
                presenter.onLeftHeadClick();
                break;
            }
            case R.id.img_head_right: {
                //登录检查
                if (presenter.isAuthorized()) {
                    ActCenterActivity.start(getContext());
                } else {
                    LoginActivity.start(getContext());
                }
                break;
            }
            case R.id.tv_waiting_cancel: {
                presenter.cancelWaitingOrder();
                break;
            }
        }
    }

}
