/*
 * Builds the home drawer menu, keeps its account header in step with the login state, and routes
 * taps on the entries to their screens. onCreateView wires every entry to the shared onClick.
 * onResume refreshes the header; for a logged-in passenger this starts a passenger fetch. That
 * fetch's subscription is held in one field and cancelled before each new fetch and when the view
 * is destroyed. Each tap is gated first by the fast-click check and then by the login check, and
 * every tap that passes ends by closing the home screen's drawer.
 */
package anda.travel.passenger.module.home.menu;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.common.H5Activity;
import anda.travel.passenger.config.H5Type;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.module.activitycenter.ActCenterActivity;
import anda.travel.passenger.module.person.UserInfoActivity;
import anda.travel.passenger.module.redeemcoupon.RedeemCouponActivity;
import anda.travel.passenger.module.route.RouteActivity;
import anda.travel.passenger.module.safety.SafetyActivity;
import anda.travel.passenger.module.setting.changeaddress.ChangeaddressActivity;
import anda.travel.passenger.module.spread.SpreadActivity;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.utils.Logger;
import anda.travel.utils.PreferenceHelper;
import anda.travel.utils.SchedulerUtils;
import anda.travel.utils.StringUtils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import rx.Subscription;

/**
 * 侧边菜单 of the home screen: the passenger's account at the top, then the entries to the
 * passenger's own screens. All of them need an account, so logged out they lead to the login
 * screen.
 */
public class MenuFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Used only when logging a failed passenger fetch.
     */
    private static final String TAG = "MenuFragment";

    /**
     * Shows, in turn, the login prompt, the logged-in placeholder, or the masked mobile once the
     * passenger has loaded.
     */
    private TextView tvUser;
    /**
     * The passenger fetch in flight, if any; kept so a later showUser or onDestroyView can cancel
     * it.
     */
    private Subscription passengerSubscription;

    public static MenuFragment newInstance() {
        MenuFragment fragment = new MenuFragment();
        // An empty Bundle is set so getArguments is not null for this fragment.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_menu, container, false);
        tvUser = rootView.findViewById(R.id.tv_menu_user);
        // Every id here is routed to onClick, so a new entry needs its id added here and a branch
        // added there. An id missing from the layout makes findViewById return null, and
        // setOnClickListener then throws.
        int[] clickIds = {R.id.ll_menu_user, R.id.tv_menu_route, R.id.tv_menu_safety,
                R.id.tv_menu_activity, R.id.tv_menu_spread, R.id.tv_menu_coupon, R.id.tv_menu_address, R.id.tv_menu_invite};
        for (int id : clickIds) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the login screen, or after a logout elsewhere, the header follows.
        showUser();
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the view goes away, so a late passenger result is dropped instead of
        // being applied to a view that no longer exists.
        if (passengerSubscription != null) {
            passengerSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    private void showUser() {
        // Any earlier fetch is cancelled first, so after repeated resumes only the latest result
        // can set the header.
        if (passengerSubscription != null) {
            passengerSubscription.unsubscribe();
        }
        if (!isLoggedIn()) {
            // When logged out, no fetch is made.
            tvUser.setText(R.string.menu_login);
            return;
        }
        // The placeholder is shown at once. It is replaced only if the fetched passenger has a
        // mobile; on error it stays, because the failure is only logged.
        tvUser.setText(R.string.menu_logged_in);
        passengerSubscription = Application.getAppComponent().providePassengerRepository().getPassenger()
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::showPassenger,
                        throwable -> Logger.e(TAG, "getPassenger: " + throwable));
    }

    private void showPassenger(PassengerEntity passenger) {
        // A null passenger or an empty mobile leaves the header as it is.
        String mobile = passenger == null ? null : passenger.getMobile();
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        tvUser.setText(StringUtils.maskMobile(mobile));
    }

    /**
     * Asked fresh on every call rather than cached, so a login or logout elsewhere shows up on the
     * next resume or tap.
     */
    private boolean isLoggedIn() {
        return Application.getAppComponent().providePassengerRepository().isLoggedIn();
    }

    @Override
    public void onClick(View view) {
        // A tap that isFastClick rejects does nothing, not even close the drawer.
        if (isFastClick()) {
            return;
        }
        int id = view.getId();
        // The login check comes before the id switch, so when logged out every entry, the header
        // included, goes to toLogin.
        if (!isLoggedIn()) {
            toLogin();
        } else if (id == R.id.ll_menu_user) {
            UserInfoActivity.start(getContext());
        } else if (id == R.id.tv_menu_route) {
            RouteActivity.start(getContext());
        } else if (id == R.id.tv_menu_safety) {
            SafetyActivity.start(getContext());
        } else if (id == R.id.tv_menu_activity) {
            ActCenterActivity.start(getContext());
        } else if (id == R.id.tv_menu_spread) {
            SpreadActivity.start(getContext());
        } else if (id == R.id.tv_menu_coupon) {
            RedeemCouponActivity.start(getContext());
        } else if (id == R.id.tv_menu_address) {
            ChangeaddressActivity.start(getContext());
        } else if (id == R.id.tv_menu_invite) {
            openInvitation();
        }
        // Reached for every tap that passed the fast-click check, whichever branch ran, including
        // an id that has no branch.
        closeDrawer();
    }

    /**
     * The spread screen's invitation page; its head button opens the invited users. The share id
     * is fetched and saved as the spread screen does when none is saved yet.
     */
    private void openInvitation() {
        PreferenceHelper prefs = Application.getAppComponent().providePreferenceHelper();
        String shareId = RetrofitRequestTool.getSharePassId(prefs);
        // With a saved share id the page opens at once, with the id appended to the page address
        // as its query value.
        if (!TextUtils.isEmpty(shareId)) {
            H5Activity.start(getContext(), H5Type.TELL_FRIEND, "https://promo.example/share/passengers?id=" + shareId);
            return;
        }
        // Without a saved id, the share id is fetched. On success with a non-empty id, it is saved
        // and openInvitation runs again, this time taking the saved-id branch. An empty id does
        // nothing, and a failure shows the network error toast.
        Application.getAppComponent().providePassengerRepository().getSharePass()
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(entity -> {
                    // isAdded covers the fragment having left its activity while the request ran,
                    // when getContext would return null.
                    if (!TextUtils.isEmpty(entity.getId()) && isAdded()) {
                        RetrofitRequestTool.saveSharePassId(prefs, entity.getId());
                        openInvitation();
                    }
                }, throwable -> toast(R.string.network_error));
    }

    /**
     * The menu lives in the home screen's drawer; it closes once the passenger picked an entry.
     */
    private void closeDrawer() {
        ((DrawerLayout) getActivity().findViewById(R.id.dl_main)).closeDrawers();
    }
}
