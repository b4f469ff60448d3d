/*
 * Runs the login flow for LoginFragment: it validates input, requests an SMS code and runs a
 * countdown, then logs in with the phone, code and position. latitude, longitude and adCode are
 * filled by requestLocation, from the cached last location or a one-shot locate, and login and
 * doLogin read them. login will not proceed while either coordinate is zero, and it fills a
 * missing ad code by reverse geocoding. Every request is added to BasePresenter's subscriptions
 * and passes through SchedulerUtils.applySchedulers.
 */
package anda.travel.passenger.module.login;

import anda.travel.network.RequestError;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.utils.Logger;
import anda.travel.utils.SchedulerUtils;
import anda.travel.utils.validate.PhoneNumberChecker;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {

    /**
     * Sets the length of the resend countdown and is also the base for the start time given to
     * setCacheTime.
     */
    private static final int COUNTDOWN_SECONDS = 60;
    private LoginContract.View view;
    private PassengerRepository userRepository;
    private final LocationRepository locationRepository;
    /**
     * Zero means no position yet; login treats a zero latitude or longitude as not located.
     */
    private double latitude;
    private double longitude;
    private String adCode;

    @Inject
    public LoginPresenter(LoginContract.View view, PassengerRepository userRepository,
                          LocationRepository locationRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.locationRepository = locationRepository;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        requestLocation();
    }

    /**
     * 访问一次定位服务，获取定位结果
     */
    @Override
    public void requestLocation() {
        // The cached location counts only if it has a non-empty ad code. Otherwise a one-shot
        // locate runs, and its errors are only printed.
        if (locationRepository.getLastLocation() != null && !TextUtils.isEmpty(locationRepository.getLastLocation().getAdCode())) {
            adCode = locationRepository.getLastLocation().getAdCode();
            latitude = locationRepository.getLastLocation().getLatitude();
            longitude = locationRepository.getLastLocation().getLongitude();
        } else {
            subscriptions.add(locationRepository.locateOnce()
                    .compose(SchedulerUtils.applySchedulers())
                    .subscribe(this::applyLocation, Throwable::printStackTrace));
        }
    }

    private void applyLocation(AMapLocation amapLocation) {
        // When the located result has a non-empty ad code, all three fields are copied from
        // locationRepository.getLastLocation().
        if (amapLocation != null && !TextUtils.isEmpty(amapLocation.getAdCode())) {
            adCode = locationRepository.getLastLocation().getAdCode();
            latitude = locationRepository.getLastLocation().getLatitude();
            longitude = locationRepository.getLastLocation().getLongitude();
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        Logger.d("dev-->", "ChildOfflinePresenter#unSubscribe(): ");
    }


    /**
     * send code for phone number
     */
    @Override
    public void sendVerifyCode(String phone) {
        // An empty number and a malformed number each show their own toast, and no request is
        // sent.
        if (TextUtils.isEmpty(phone)) {
            view.toast(R.string.phone_number_empty);
            return;
        }
        if (!PhoneNumberChecker.isValidPhone(phone)) {
            view.toast(R.string.phone_number_error);
            return;
        }

        // send sms valid code request
        subscriptions.add(userRepository.getVerifyCode(phone)
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(result -> startCountdown(COUNTDOWN_SECONDS)
                        , throwable -> {
                            // A RequestError with return code 30002 opens the forbidden dialog
                            // with the server's message. Any other error goes to handleError with
                            // the network-error text.
                            if (throwable instanceof RequestError && ((RequestError) throwable).getReturnCode() == 30002) {
                                view.showForbiddenDialog(((RequestError) throwable).getMsg());
                            } else {
                                handleError(throwable, R.string.network_error, view);
                            }
                        }));
    }

    /**
     * begin the count down
     *
     * @param countDownSeconds countdown seconds
     */
    private void startCountdown(int countDownSeconds) {
        // Stores the countdown start time, set back by the seconds already used. With 60 the
        // stored time is now; with 45 it is now minus 15,000 ms, as if a 60-second countdown had
        // started 15 s ago.
        userRepository.setCacheTime(System.currentTimeMillis() - (COUNTDOWN_SECONDS - countDownSeconds) * 1000);
        // interval emits 0, 1, 2, … starting immediately. With take(countDownSeconds + 1) and the
        // map countDownSeconds - t, an argument of 60 yields 60, 59, …, 0, and the final 0
        // re-enables the resend button.
        subscriptions.add(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(countDownSeconds + 1)
                .map(t -> countDownSeconds - t)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(second -> {
                    view.showCountdown(second.intValue());
                }, throwable -> Logger.e("dev-->", "ChildOfflinePresenter#startCoolingTime(): " + throwable)));
    }


    /**
     * begin login
     *
     * @param phone      username, phone number
     * @param verifyCode valid code
     */
    @Override
    public void login(String phone, String verifyCode) {
        //check phone number
        if (TextUtils.isEmpty(phone)) {
            view.toast(R.string.phone_number_empty);
            return;
        }
        if (!PhoneNumberChecker.isValidPhone(phone)) {
            view.toast(R.string.phone_number_error);
            return;
        }

        //check verify code
        if (TextUtils.isEmpty(verifyCode) || verifyCode.length() != 4) {
            view.toast(R.string.verify_code_error);
            return;
        }
        // params starts with mobile and identifyCode, and doLogin adds adcode, lng and lat to the
        // same map.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("identifyCode", verifyCode);
        //location start
        if (latitude == 0 || longitude == 0) {
            // Without coordinates, the user gets the location prompt and an error toast while a
            // new location is requested. This login attempt is dropped, so the user has to tap
            // again once a position is known.
            view.showLocationDialog();
            view.toast(R.string.locate_error);
            requestLocation();
            return;
        }
        // With coordinates but no ad code, reverse geocoding supplies one and the login continues
        // from the callback. If the address has no ad code, nothing further happens; a geocoding
        // error only shows a toast.
        if (TextUtils.isEmpty(adCode)) {
            view.toast(R.string.locate_error);
            subscriptions.add(locationRepository.getAddress(new LatLng(latitude, longitude))
                    .compose(SchedulerUtils.applySchedulers())
                    .subscribe(address -> {
                        if (!TextUtils.isEmpty(address.getAdCode())) {
                            adCode = address.getAdCode();
                            //location end
                            doLogin(params);
                        }
                    }, throwable -> view.toast(R.string.locate_error)));
            return;
        }
        //location end
        doLogin(params);
    }

    private void doLogin(HashMap<String, Object> params) {
        // On both paths into this method, adCode is non-empty by the time it is added.
        params.put("adcode", adCode);
        params.put("lng", longitude);
        params.put("lat", latitude);
        // view is cast to Fragment to get its context, so the View must be a Fragment.
        subscriptions.add(userRepository.loginWithParams(params, ((Fragment) view).getContext())
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .doAfterTerminate(() -> view.hideLoadingView())
                .subscribe(entity -> {
                    // On success the push alias is set to the returned uuid, then a toast shows
                    // and the page closes. Failures use the same 30002 forbidden-dialog handling
                    // as sendVerifyCode.
                    view.setJPushAlias(entity.getUuid());
                    view.toast(R.string.login_success);
                    view.closePage();
                }, throwable -> {
                    if (throwable instanceof RequestError && ((RequestError) throwable).getReturnCode() == 30002) {
                        view.showForbiddenDialog(((RequestError) throwable).getMsg());
                    } else {
                        handleError(throwable, R.string.network_error, view);
                    }
                }));
    }
}
