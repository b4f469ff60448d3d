/*
 * Shows the logged-in passenger's masked mobile and offers logout. onCreate injects the repository
 * and subscribes to getPassenger, whose result fills the mobile field; onDestroy drops that
 * subscription. Logout goes through a confirm dialog, clears the repository cache, posts
 * PushEvent(3) and closes the screen.
 */
package anda.travel.passenger.module.person;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseActivity;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.event.PushEvent;
import anda.travel.passenger.view.dialog.ConfirmDialog;
import anda.travel.passenger.widget.HeadView;
import anda.travel.utils.Logger;
import anda.travel.utils.SchedulerUtils;
import anda.travel.utils.StringUtils;
import anda.travel.view.dialog.ButtonDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * 个人信息: the logged-in passenger's account, and logging out.
 */
public class UserInfoActivity extends BaseActivity {

    private static final String TAG = "UserInfoActivity";

    @Inject
    PassengerRepository userRepository;

    private TextView tvMobile;
    private Subscription passengerSubscription;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Injection must come before the getPassenger call below, which reads userRepository.
        Application.getAppComponent().inject(this);
        ((HeadView) findViewById(R.id.head_view)).setTitle(getString(R.string.user_info_title));
        tvMobile = findViewById(R.id.tv_user_mobile);
        findViewById(R.id.tv_user_logout).setOnClickListener(v -> confirmLogout());

        // Kept so onDestroy can unsubscribe. Errors are only logged, leaving the mobile field as
        // the layout has it.
        passengerSubscription = userRepository.getPassenger()
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::showPassenger,
                        throwable -> Logger.e(TAG, "getPassenger: " + throwable));
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing keeps a late result from reaching tvMobile after the screen is destroyed.
        if (passengerSubscription != null) {
            passengerSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void showPassenger(PassengerEntity passenger) {
        // A null passenger passes null to maskMobile; what is shown then depends on StringUtils.
        tvMobile.setText(StringUtils.maskMobile(passenger == null ? null : passenger.getMobile()));
    }

    private void confirmLogout() {
        // Only the confirm listener leads to logout.
        new ConfirmDialog(this, null, getString(R.string.user_info_logout_confirm),
                getString(R.string.user_info_logout_cancel), getString(R.string.user_info_logout))
                .setConfirmListener(this::logout)
                .show();
    }

    /**
     * The dialog is dismissed first, so it is not left showing on an activity that finishes at the
     * end.
     */
    private void logout(ButtonDialog dialog) {
        dialog.dismiss();
        // The repository cache is cleared here, on this screen, before the session is ended
        // through the event below.
        userRepository.clearCache();
        // The socket service ends the session: it clears the stored account, the push alias and
        // the connection, and posts LoginEvent(100).
        EventBus.getDefault().post(new PushEvent(3));
        finish();
    }
}
