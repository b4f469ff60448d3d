/*
 * Holds what every presenter shares: injected preferences, one CompositeSubscription for its
 * requests and a first-subscribe flag. subscribe does nothing by default. unsubscribe cancels
 * every running request and marks any later subscribe as a return of the view. handleError logs a
 * failure and chooses the message the user sees.
 */
package anda.travel.passenger.common;

import anda.travel.network.RequestError;
import anda.travel.passenger.common.base.IBasePresenter;
import anda.travel.passenger.common.base.IBaseView;
import anda.travel.utils.Logger;
import anda.travel.utils.PreferenceHelper;

import android.support.annotation.StringRes;
import android.text.TextUtils;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the screens' presenters. Every request a presenter starts goes into subscriptions, which
 * unsubscribe clears.
 */
public abstract class BasePresenter implements IBasePresenter {

    private static final String TAG = "BasePresenter";

    /**
     * Set by BasePresenterMembersInjector.
     */
    @Inject
    protected PreferenceHelper preferenceHelper;

    /**
     * Final and reused for the presenter's whole life; subclasses add the Subscription of each
     * request here.
     */
    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * True until the first unsubscribe, so a presenter can load once and keep its data when the
     * view comes back.
     */
    protected boolean mFirstSubscribe = true;

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        mFirstSubscribe = false;
        // clear, not unsubscribe: the presenter keeps adding to the same CompositeSubscription
        // when the view comes back.
        subscriptions.clear();
    }

    /**
     * Tells the user a request failed: the server's own message for a RequestError that carries
     * one, otherwise the given text.
     */
    protected void handleError(Throwable e, @StringRes int defaultMsg, IBaseView<?> view) {
        Logger.e(TAG, getClass().getSimpleName() + ": " + e);
        // A RequestError with an empty or null msg falls back to defaultMsg, as does any other
        // exception, such as a timeout.
        if (e instanceof RequestError && !TextUtils.isEmpty(((RequestError) e).getMsg())) {
            view.toast(((RequestError) e).getMsg());
        } else {
            view.toast(defaultMsg);
        }
    }
}
