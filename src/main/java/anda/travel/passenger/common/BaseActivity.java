/*
 * Shared base for the app's screens. onCreate injects accountRepository and preferenceHelper
 * through the application's AppComponent and registers the screen on EventBus. onDestroy undoes
 * both and dismisses any loading dialog, so a subclass overriding either method must call super.
 * The loading dialog is built lazily once and then reused. Touch dispatch watches each gesture for
 * a rightward swipe that starts at the left edge and turns it into a back press, unless
 * isSwipeBackEnabled is overridden to return false.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.data.account.AccountRepository;
import anda.travel.passenger.event.LoginEvent;
import anda.travel.utils.DensityUtils;
import anda.travel.utils.FastClickGuard;
import anda.travel.utils.PreferenceHelper;
import anda.travel.utils.ToastUtils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens: injects the account store and preferences, registers on EventBus,
 * and gives the screens toasts, a loading dialog, fragment helpers and swipe-from-edge back.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Width in dp of the left-edge strip where a swipe-back must start; it is converted to pixels
     * for the device density on each down event.
     */
    private static final float SWIPE_BACK_EDGE_DP = 20;

    /**
     * Public because the screens' injectors, in other packages, assign it.
     */
    @Inject
    public AccountRepository accountRepository;

    /**
     * Set by BaseActivityMembersInjector.
     */
    @Inject
    protected PreferenceHelper preferenceHelper;

    /**
     * Created by the first showLoadingView and kept for the screen's life; null means it was never
     * shown.
     */
    private Dialog loadingDialog;
    /**
     * One guard per screen, so the fast-click window spans all of its buttons.
     */
    private final FastClickGuard clickGuard = new FastClickGuard();

    /**
     * -1 means no swipe-back is being tracked; any value of 0 or more is the down x of a gesture
     * that began at the edge.
     */
    private float swipeStartX = -1;
    /**
     * Down y of the current gesture, compared on the up event to reject swipes that move too far
     * vertically.
     */
    private float swipeStartY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null component is tolerated: the screen then runs without injection, and both injected
        // fields stay null.
        AppComponent appComponent = getAppComponent();
        if (appComponent != null) {
            appComponent.inject(this);
        }
        // EventBus registration needs at least one @Subscribe method; onUserEvent gives every
        // subclass one.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes, since a dialog still showing at destroy leaks its
        // window.
        hideLoadingView();
        // useEventBus must return the same value as it did in onCreate, so that registration and
        // unregistration pair up.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Overridable so a screen can supply another component; a null result skips injection in
     * onCreate.
     */
    public AppComponent getAppComponent() {
        return Application.getAppComponent();
    }

    /**
     * Whether this screen receives EventBus events (onUserEvent and its own @Subscribe methods).
     */
    public boolean useEventBus() {
        return true;
    }

    /**
     * Login state changes: type 1 logged in, 100 logged out. Screens that react override this.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(LoginEvent event) {
    }

    /**
     * Lays the screen out under a transparent status bar; hideStatusBar hides the bar too. Call it
     * before super.onCreate, while the window has no content yet.
     */
    protected void fullScreen(boolean hideStatusBar) {
        Window window = getWindow();
        // Fullscreen hides the bar outright, so the colour flags below are not needed.
        if (hideStatusBar) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            return;
        }
        // On Lollipop and later, translucency is cleared, the window draws a transparent bar
        // background itself, and content extends under the bar while its insets stay stable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    // Fragment switches also come from EventBus events, which can arrive after
    // onSaveInstanceState; committing then must not crash.
    protected void addFragment(@IdRes int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Tolerates state loss the same way addFragment does; the fragment being replaced is removed
     * from the container.
     */
    protected void replaceFragment(@IdRes int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * True for a click too soon after the last one let through (FastClickGuard).
     */
    public boolean isFastClick() {
        return clickGuard.isFastClick();
    }

    public void toast(String msg) {
        ToastUtils.getInstance().showIfNotEmpty(msg);
    }

    public void toast(@StringRes int msgRes) {
        toast(getString(msgRes));
    }

    public void showLoadingView(boolean cancelable) {
        // A dialog cannot be shown on a finishing activity, so the request is dropped.
        if (isFinishing()) {
            return;
        }
        // Built once: a borderless window with a transparent background holding only a spinner,
        // which touches outside it never dismiss.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCanceledOnTouchOutside(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Applied on every call, because otherwise the reused dialog would keep the previous
        // caller's setting.
        loadingDialog.setCancelable(cancelable);
        // A repeated call does not show the dialog twice; it only updates whether it can be
        // cancelled.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingView() {
        // Does nothing when the dialog was never built or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Whether a swipe from the left edge closes the screen.
     */
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Short-circuits: when swipe-back is disabled, isSwipeBack never runs and its tracking
        // state is not updated.
        if (isSwipeBackEnabled() && isSwipeBack(ev)) {
            // The views under the finger get a cancel instead of the up, so no click fires too.
            ev.setAction(MotionEvent.ACTION_CANCEL);
            // The cancel still goes through normal dispatch, so the view hierarchy ends the
            // gesture before the screen closes.
            super.dispatchTouchEvent(ev);
            onBackPressed();
            // Returning true consumes the event, so the original up is never delivered.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Tracks a gesture that starts at the left edge; true on its up event when it moved right by a
     * third of the screen, mostly horizontally.
     */
    private boolean isSwipeBack(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Example: at density 3, 20dp is 60px, so a down at x=45 starts tracking and a
                // down at x=80 does not.
                boolean atEdge = ev.getX() <= DensityUtils.dp2px(this, SWIPE_BACK_EDGE_DP);
                swipeStartX = atEdge ? ev.getX() : -1;
                // Y is recorded even away from the edge, but it is read only when x was tracked.
                swipeStartY = ev.getY();
                return false;
            case MotionEvent.ACTION_UP:
                if (swipeStartX < 0) {
                    return false;
                }
                float dx = ev.getX() - swipeStartX;
                float dy = Math.abs(ev.getY() - swipeStartY);
                // Reset before the check, so the next gesture starts untracked whatever this
                // result is.
                swipeStartX = -1;
                // Example: on a window 1080px wide, an up at x=420 after a down at x=50 gives dx
                // 370, which is more than 360; it counts if the finger moved less than 185px
                // vertically.
                return dx > getWindow().getDecorView().getWidth() / 3f && dy < dx / 2;
            case MotionEvent.ACTION_CANCEL:
            // A second finger or a cancel abandons the swipe, so multi-touch gestures never close
            // the screen.
            case MotionEvent.ACTION_POINTER_DOWN:
                swipeStartX = -1;
                return false;
            // Move events are ignored: only the down and up points decide.
            default:
                return false;
        }
    }
}
