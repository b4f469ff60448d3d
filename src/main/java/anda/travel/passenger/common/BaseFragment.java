/*
 * Gives fragments the same helpers as BaseActivity by forwarding to the host activity. The loading
 * dialog is shown or hidden only when the host is a BaseActivity, and hiding it also stops any
 * pull-to-refresh spinner in the fragment's view tree. Each fragment has its own click guard. The
 * remaining helpers open the login screen and check the app's running tasks for a given activity.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.utils.FastClickGuard;
import anda.travel.utils.ToastUtils;
import anda.travel.view.refreshview.ExRefreshView;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the screens' fragments: toasts, the loading dialog (its host BaseActivity's), a
 * fast-click guard and the way to the login screen.
 */
public class BaseFragment extends Fragment {

    /**
     * The inflated layout; subclasses set it in onCreateView.
     */
    protected View rootView;

    /**
     * Separate from the host activity's guard, so fragment clicks and activity clicks are timed
     * apart.
     */
    private final FastClickGuard clickGuard = new FastClickGuard();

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
        // Results can arrive after the fragment left its activity, when getString would throw.
        if (isAdded()) {
            toast(getString(msgRes));
        }
    }

    public void showLoadingView(boolean cancelable) {
        // A detached fragment, or one whose host is not a BaseActivity, shows nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingView(cancelable);
        }
    }

    public void hideLoadingView() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingView();
        }
        // The list screens end each load, answer or error, here: their pull-to-refresh stops too.
        stopRefreshing(getView());
    }

    /**
     * A depth-first search that stops descending at the first ExRefreshView on each branch,
     * stopping every such view in the tree. A null view, as before onCreateView or after
     * onDestroyView, matches neither branch and does nothing.
     */
    private static void stopRefreshing(View view) {
        if (view instanceof ExRefreshView) {
            ((ExRefreshView) view).setRefreshing(false);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                stopRefreshing(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public void toLogin() {
        // The context is null before attach and after detach; the login screen is then not opened.
        if (getContext() != null) {
            LoginActivity.start(getContext());
        }
    }

    /**
     * Whether an activity of the given class is at the top or the root of one of the app's tasks.
     */
    public boolean isActivityRunning(Class<?> activityClass, Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Since Lollipop this lists only the caller's own tasks, which is all that is asked here.
        for (ActivityManager.RunningTaskInfo task : manager.getRunningTasks(Integer.MAX_VALUE)) {
            if (isActivity(task.topActivity, activityClass) || isActivity(task.baseActivity, activityClass)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isActivity(ComponentName component, Class<?> activityClass) {
        // Compares fully qualified class names, so a subclass of activityClass does not match.
        return component != null && activityClass.getName().equals(component.getClassName());
    }
}
