/*
 * Keeps the stored login in step with the server. refreshSession captures the stored token and
 * asks PassengerApi for the user. When the answer arrives, that token is compared with the one
 * stored now, and only a match lets it save the returned identity or, on a 401 error, clear the
 * login. PreferenceHelper arrives after construction through members injection, so no method may
 * run before that.
 */
package anda.travel.passenger.data.account;

import anda.travel.network.RequestError;
import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.api.PassengerApi;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.event.LoginEvent;
import anda.travel.utils.Logger;
import anda.travel.utils.PreferenceHelper;
import anda.travel.utils.SchedulerUtils;

import android.text.TextUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * 登录会话: checks the stored login against the server and keeps the stored uuid and phone in step
 * with it.
 */
@Singleton
public class AccountRepository {

    private static final String TAG = "AccountRepository";
    /**
     * The code the server answers a token/ request with when the token is no longer valid.
     */
    private static final int CODE_TOKEN_INVALID = 401;

    /**
     * Set by AccountRepositoryMembersInjector.
     */
    @Inject
    PreferenceHelper preferenceHelper;

    private final PassengerApi userApi;
    /**
     * The running check, if any; kept so a second refreshSession does not start another.
     */
    private Subscription refreshSubscription;

    @Inject
    public AccountRepository(PassengerApi userApi) {
        this.userApi = userApi;
    }

    /**
     * Asks the server who the stored token belongs to. On success the stored uuid and phone are
     * updated; if the server rejects the token the login is cleared and LoginEvent(100) posted.
     * Does nothing when nobody is logged in or a check is already running.
     */
    public void refreshSession() {
        // Captured once, so both callbacks compare against the token present when the check began.
        final String token = RetrofitRequestTool.getToken(preferenceHelper);
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // An unfinished subscription means a check is in flight; once it ends with a result or an
        // error it reports unsubscribed, and a new check can start.
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            return;
        }
        refreshSubscription = userApi.getUserInfo()
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(passenger -> saveSession(token, passenger),
                        throwable -> onSessionError(token, throwable));
    }

    private void saveSession(String checkedToken, PassengerEntity passenger) {
        // A logout or a new login while the request ran wins over this answer.
        if (passenger == null || !checkedToken.equals(RetrofitRequestTool.getToken(preferenceHelper))) {
            return;
        }
        // The server may return a fresh token; an empty one keeps the stored token.
        if (!TextUtils.isEmpty(passenger.getToken())) {
            RetrofitRequestTool.saveToken(preferenceHelper, passenger.getToken());
        }
        // uuid and phone are written with whatever the server returned for them.
        RetrofitRequestTool.saveUuid(preferenceHelper, passenger.getUuid());
        RetrofitRequestTool.savePhone(preferenceHelper, passenger.getMobile());
    }

    private void onSessionError(String checkedToken, Throwable throwable) {
        // Network failures say nothing about the token, so the login is kept.
        if (!(throwable instanceof RequestError)
                || ((RequestError) throwable).getReturnCode() != CODE_TOKEN_INVALID) {
            Logger.e(TAG, "refreshSession: " + throwable);
            return;
        }
        // A token that changed during the request means the rejection concerned an older login, so
        // the current one is kept.
        if (!checkedToken.equals(RetrofitRequestTool.getToken(preferenceHelper))) {
            return;
        }
        // Cleared before the event is posted, so subscribers already see the logged-out state.
        RetrofitRequestTool.clearLogin(preferenceHelper);
        EventBus.getDefault().post(new LoginEvent(100));
    }
}
