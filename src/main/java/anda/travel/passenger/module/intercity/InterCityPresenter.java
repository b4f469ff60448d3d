/*
 * Holds the passenger's inter-city choices in fields that outlive the view, so a re-created screen
 * can be filled again from them. Choices arrive two ways: as direct calls from the view (areas,
 * seats, car type, remark) and as InterCityEvent posts on the EventBus, which is listened to only
 * between subscribe and unsubscribe. Nearly every change ends in loadEvaluate, which asks for
 * prices only once both areas, a time and a positive seat count are set. confirmOrder runs
 * missingChoice, then the home order check, and only then addOrder; every request is kept in the
 * BasePresenter's subscriptions.
 */
package anda.travel.passenger.module.intercity;

import anda.travel.network.RequestError;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.EvaluateEntity;
import anda.travel.passenger.data.entity.HomeOrderEntity;
import anda.travel.passenger.data.entity.InterCityAreaEntity;
import anda.travel.passenger.data.entity.InterCitySelectTimeEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.data.feedback.FeedbackRepository;
import anda.travel.passenger.data.homeorder.HomeOrderRepository;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.module.intercity.contract.InterCityView;
import anda.travel.passenger.module.vo.PassengerVO;
import anda.travel.utils.SchedulerUtils;

import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * 城际拼车下单: keeps what the passenger has chosen (areas and addresses, time, seats, pooling or
 * charter, car type, passenger, remark), asks the server for the areas, prices and notice, and
 * places the order. The addresses, the time and the passenger arrive as an InterCityEvent.
 */
public class InterCityPresenter extends BasePresenter {

    /**
     * tripType of the order: 1 拼车, 2 包车.
     */
    private static final int TRIP_POOLING = 1;
    private static final int TRIP_CHARTER = 2;

    private final InterCityView view;
    private final InterCityApi interCityApi;
    private final PassengerRepository passengerRepository;
    private final FeedbackRepository feedbackRepository;
    private final HomeOrderRepository homeOrderRepository;
    private final LocationRepository locationRepository;
    private final UserLocationParams locationParams;

    /**
     * Choice state, read by showChoices, loadEvaluate, missingChoice and addOrder; null means not
     * chosen yet.
     */
    private InterCityAreaEntity originArea;
    private AddressEntity originAddress;
    private InterCityAreaEntity destArea;
    private AddressEntity destAddress;
    private InterCitySelectTimeEntity selectTime;
    /**
     * Zero until seats are picked; loadEvaluate and missingChoice treat anything at or below zero
     * as not chosen.
     */
    private int personNumber;
    private PassengerVO passenger;
    private String remark;
    /**
     * Starts empty so remarkText and the remark dialog work before any saveRemark; saveRemark
     * replaces it with a new list.
     */
    private ArrayList<String> remarkTags = new ArrayList<>();
    /**
     * Null until the tag request succeeds; a failed request leaves it null so the next editRemark
     * asks again.
     */
    private ArrayList<TagEntity> allTags;
    /**
     * Null or empty means not loaded, and loadCarTypes then asks the server again.
     */
    private List<CarTypeEntity> carTypes;
    private CarTypeEntity carType;
    /**
     * Last prices received, null when none apply; applyCarType shows them again after a car type
     * change.
     */
    private List<EvaluateEntity> evaluates;
    /**
     * The price request in flight, kept so a newer loadEvaluate can take it out of subscriptions.
     */
    private Subscription evaluateSubscription;

    @Inject
    public InterCityPresenter(InterCityView view,
                              InterCityApi interCityApi,
                              PassengerRepository passengerRepository,
                              FeedbackRepository feedbackRepository,
                              HomeOrderRepository homeOrderRepository,
                              LocationRepository locationRepository,
                              UserLocationParams locationParams) {
        this.view = view;
        this.interCityApi = interCityApi;
        this.passengerRepository = passengerRepository;
        this.feedbackRepository = feedbackRepository;
        this.homeOrderRepository = homeOrderRepository;
        this.locationRepository = locationRepository;
        this.locationParams = locationParams;
    }

    /**
     * The first time the screen shows, the notice and car types load; a view made again shows the
     * choices kept here.
     */
    @Override
    public void subscribe() {
        super.subscribe();
        // subscribe can run again for the same presenter, and EventBus refuses a second register
        // of one subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mFirstSubscribe) {
            loadNotice(false);
            loadCarTypes(false);
        } else {
            showChoices();
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void showChoices() {
        // The pick-up is shown only as a pair; after setOriginArea clears the address, the view
        // isn't told about the pick-up until an address event arrives.
        if (originAddress != null && originArea != null) {
            view.showOriginAddress(originAddress, originArea);
        }
        // Destination, time, seats, passenger and car type are pushed even when null or zero.
        view.showDestAddress(destAddress, destArea);
        view.showSelectTime(selectTime);
        view.showPersonNumber(personNumber);
        view.showPassenger(passenger);
        view.showCarType(carType);
        view.setMoreCarVisibility(carTypes != null && carTypes.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * On every return to the screen: a passenger who has just logged in rides by default, and the
     * prices load again, since their coupon and recharge tips depend on the login.
     */
    public void refresh() {
        // Only an empty passenger is filled; a chosen one is never replaced by the logged-in
        // account.
        if (passenger == null && passengerRepository.isLoggedIn()) {
            subscriptions.add(passengerRepository.getPassenger()
                    .compose(SchedulerUtils.applySchedulers())
                    .subscribe(this::applyLoggedInPassenger, Throwable::printStackTrace));
        }
        loadEvaluate();
    }

    private void applyLoggedInPassenger(PassengerEntity entity) {
        // A passenger chosen meanwhile on the passenger screen stays.
        if (passenger == null && entity != null && !TextUtils.isEmpty(entity.getMobile())) {
            passenger = new PassengerVO(entity.getMobile(), entity.getMobile());
            view.showPassenger(passenger);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInterCityEvent(InterCityEvent event) {
        // Each case relies on the event's obj and extra holding the listed types; anything else
        // fails with ClassCastException here.
        switch (event.type) {
            case InterCityEvent.ORIGIN_ADDRESS:
                // setOriginArea runs first because a new area clears originAddress, which is then
                // set from the event; for the same area it returns early and keeps the drop-off
                // and time.
                setOriginArea((InterCityAreaEntity) event.extra);
                originAddress = (AddressEntity) event.obj;
                view.showOriginAddress(originAddress, originArea);
                break;
            case InterCityEvent.DEST_ADDRESS:
                destArea = (InterCityAreaEntity) event.extra;
                destAddress = (AddressEntity) event.obj;
                view.showDestAddress(destAddress, destArea);
                break;
            case InterCityEvent.SELECT_TIME:
                selectTime = (InterCitySelectTimeEntity) event.obj;
                view.showSelectTime(selectTime);
                break;
            case InterCityEvent.PASSENGER:
                passenger = (PassengerVO) event.obj;
                view.showPassenger(passenger);
                break;
            default:
                // Unknown event types return before loadEvaluate, so they ask for no prices.
                return;
        }
        // For a new pick-up area, loadEvaluate has already run inside setOriginArea; this second
        // call replaces that request.
        loadEvaluate();
    }

    // ---- areas ----

    public void selectOriginArea() {
        // The area list depends on the business type the view reports; the loading view stays up
        // until the request ends, whether it succeeds or fails.
        subscriptions.add(interCityApi.getOriginAreas(view.getBusinessType())
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(view::showOriginAreas, this::onAreasError));
    }

    public void selectDestArea() {
        if (originArea == null) {
            view.toast(R.string.intercity_select_origin_first);
            return;
        }
        // Drop-off areas are asked for by the pick-up area's uuid.
        subscriptions.add(interCityApi.getDestAreas(originArea.getUuid())
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(view::showDestAreas, this::onAreasError));
    }

    private void onAreasError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    /**
     * The drop-off areas and the departure times depend on the pick-up area, so another pick-up
     * area clears them and the pick-up address waits for the address screen.
     */
    public void setOriginArea(InterCityAreaEntity area) {
        // A null area and the area already chosen change nothing; TextUtils.equals also counts two
        // null uuids as equal.
        if (area == null || (originArea != null && TextUtils.equals(originArea.getUuid(), area.getUuid()))) {
            return;
        }
        originArea = area;
        originAddress = null;
        if (destArea != null || destAddress != null) {
            destArea = null;
            destAddress = null;
            view.showDestAddress(null, null);
        }
        if (selectTime != null) {
            selectTime = null;
            view.showSelectTime(null);
        }
        loadEvaluate();
    }

    // ---- seats ----

    public void selectPersonNumber() {
        // Without a car type there is no seat limit, so a reload of the car types without the
        // picker starts before returning.
        if (carType == null) {
            view.toast(R.string.intercity_no_car_type);
            loadCarTypes(false);
            return;
        }
        view.showPersonNumberPicker(carType.getSeats());
    }

    /**
     * No range check here; a count of zero or less makes loadEvaluate clear the prices.
     */
    public void setPersonNumber(int count) {
        personNumber = count;
        view.showPersonNumber(count);
        loadEvaluate();
    }

    // ---- car types ----

    /**
     * Loads the car types of the passenger's city once; showPicker then offers them to pick.
     */
    public void loadCarTypes(boolean showPicker) {
        // A non-empty list is reused; an empty one counts as not loaded and is fetched again.
        if (carTypes != null && !carTypes.isEmpty()) {
            if (showPicker) {
                showCarTypePicker();
            }
            return;
        }
        // Without a position the server is asked without a city and answers with its default.
        subscriptions.add(locationRepository.getCurrentLocation()
                .map(InterCityPresenter::cityCodeOf)
                .onErrorReturn(throwable -> null)
                .flatMap(passengerRepository::getCarTypes)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(list -> applyCarTypes(list, showPicker), this::onCarTypesError));
    }

    /**
     * Maps a missing location to a null city code. onErrorReturn sits before flatMap, so only
     * location failures become null, while errors from getCarTypes still reach onCarTypesError.
     */
    private static String cityCodeOf(AMapLocation location) {
        return location == null ? null : location.getCityCode();
    }

    private void applyCarTypes(List<CarTypeEntity> list, boolean showPicker) {
        carTypes = list;
        // The first type is picked only while none is chosen, so a reload keeps the earlier pick
        // even if it is no longer in the list.
        if (carType == null && list != null && !list.isEmpty()) {
            applyCarType(list.get(0));
        }
        view.setMoreCarVisibility(list != null && list.size() > 1 ? View.VISIBLE : View.GONE);
        if (showPicker) {
            showCarTypePicker();
        }
    }

    private void onCarTypesError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
        view.showCarType(null);
    }

    private void showCarTypePicker() {
        List<String> names = new ArrayList<>();
        // Names keep the list order, so the picker's position maps straight back through
        // selectCarType.
        for (CarTypeEntity entity : carTypes) {
            names.add(entity.getName());
        }
        view.showCarTypePicker(names);
    }

    public void selectCarType(int position) {
        // position indexes carTypes as last loaded; this needs carTypes loaded and the position in
        // range.
        applyCarType(carTypes.get(position));
    }

    private void applyCarType(CarTypeEntity entity) {
        carType = entity;
        view.showCarType(entity);
        // Fewer seats in the new car than chosen: the count has to be chosen again.
        if (personNumber > entity.getSeats()) {
            // Worked case: 5 seats chosen and a new car with 4, so the count drops to 0.
            // loadEvaluate isn't called here; its next run will clear the prices.
            personNumber = 0;
            view.showPersonNumber(0);
        }
        // The prices are per car type, and the screen shows the one of the chosen type.
        if (evaluates != null) {
            view.showEvaluates(evaluates);
        }
    }

    public String getCarTypeUuid() {
        return carType == null ? null : carType.getUuid();
    }

    // ---- prices ----

    public void reloadEvaluate() {
        loadEvaluate();
    }

    /**
     * Prices need both areas, the time and the number of people; until then none show.
     */
    private void loadEvaluate() {
        // Only the answer to the latest choices counts.
        if (evaluateSubscription != null) {
            // The previous request leaves subscriptions before the check, so even when the choices
            // turn out incomplete it is no longer kept there.
            subscriptions.remove(evaluateSubscription);
        }
        // Example: both areas and a time but personNumber 0 leaves evaluates null and the view
        // cleared.
        if (originArea == null || destArea == null || selectTime == null || personNumber <= 0) {
            evaluates = null;
            view.clearEvaluate();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("originAreaUuid", originArea.getUuid());
        params.put("destAreaUuid", destArea.getUuid());
        params.put("earlyStart", selectTime.getEarlyStart());
        params.put("lateStart", selectTime.getLateStart());
        params.put("actualNum", personNumber);
        evaluateSubscription = interCityApi.getEvaluates(params)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(this::applyEvaluates, this::onEvaluateError);
        // Added after assignment so the next loadEvaluate removes exactly this request.
        subscriptions.add(evaluateSubscription);
    }

    private void applyEvaluates(List<EvaluateEntity> list) {
        evaluates = list;
        view.showEvaluates(list);
    }

    private void onEvaluateError(Throwable throwable) {
        // Cleared so applyCarType doesn't show prices that failed to refresh.
        evaluates = null;
        handleError(throwable, R.string.network_error, view);
        view.showEvaluateError();
    }

    // ---- remark ----

    public void editRemark() {
        // Tags are fetched once; later edits reuse them together with the current picks.
        if (allTags != null) {
            view.showRemarkDialog(allTags, remarkTags);
            return;
        }
        subscriptions.add(feedbackRepository.getTagArray()
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(this::applyTags, this::onTagsError));
    }

    private void applyTags(ArrayList<TagEntity> tags) {
        allTags = tags;
        view.showRemarkDialog(allTags, remarkTags);
    }

    /**
     * Without the tags the remark can still be written.
     */
    private void onTagsError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
        view.showRemarkDialog(new ArrayList<>(), remarkTags);
    }

    /**
     * tags is a raw list from the dialog and must not be null; each item becomes text through
     * String.valueOf, so a null item is stored as the word null.
     */
    public void saveRemark(String remark, ArrayList tags) {
        this.remark = remark;
        remarkTags = new ArrayList<>();
        for (Object tag : tags) {
            remarkTags.add(String.valueOf(tag));
        }
    }

    // ---- notice ----

    /**
     * force shows the notice even if the passenger asked not to see it again. Without the
     * server's notice the bundled one shows.
     */
    public void loadNotice(boolean force) {
        subscriptions.add(interCityApi.getNotice(view.getBusinessType())
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(entity -> view.showNoticeDialog(force, entity),
                        throwable -> onNoticeError(force, throwable)));
    }

    private void onNoticeError(boolean force, Throwable throwable) {
        throwable.printStackTrace();
        view.showNoticeDialog(force, null);
    }

    // ---- order ----

    /**
     * An order still open (waiting, on the way, unpaid or about to leave) is shown instead of
     * placing a second one.
     */
    public void confirmOrder() {
        // missingChoice returns a string resource id, or 0 when everything is set.
        int missing = missingChoice();
        if (missing != 0) {
            view.toast(missing);
            return;
        }
        // This chain has no doAfterTerminate of its own. The loading view shown here is hidden by
        // each open-order branch of checkOpenOrder, by addOrder's doAfterTerminate, or by
        // onConfirmError.
        subscriptions.add(homeOrderRepository.getHomeOrder()
                .compose(SchedulerUtils.applySchedulers())
                .doOnSubscribe(() -> view.showLoadingView(false))
                .subscribe(this::checkOpenOrder, this::onConfirmError));
    }

    /**
     * Checks run in form order and the first gap wins; with no time and no passenger, only the
     * missing time is reported.
     */
    private int missingChoice() {
        if (originArea == null || originAddress == null) {
            return R.string.intercity_missing_origin;
        }
        if (destArea == null || destAddress == null) {
            return R.string.intercity_missing_dest;
        }
        if (selectTime == null) {
            return R.string.intercity_missing_time;
        }
        if (personNumber <= 0) {
            return R.string.intercity_missing_person;
        }
        if (carType == null) {
            return R.string.intercity_no_car_type;
        }
        if (passenger == null) {
            return R.string.intercity_missing_passenger;
        }
        return 0;
    }

    private void checkOpenOrder(HomeOrderEntity homeOrder) {
        // No home order counts as status 0, which falls to default and places the order unless one
        // of the four statuses equals 0.
        String orderUuid = homeOrder == null ? null : homeOrder.getOrderUuid();
        int status = homeOrder == null ? 0 : homeOrder.getStatus();
        switch (status) {
            case HomeOrderEntity.STATUS_WAITING:
                view.hideLoadingView();
                view.showWaitingOrder(orderUuid, orderUuid);
                break;
            case HomeOrderEntity.STATUS_ONGOING:
                view.hideLoadingView();
                view.showOngoingOrder(orderUuid, orderUuid);
                break;
            case HomeOrderEntity.STATUS_PAYING:
                view.hideLoadingView();
                view.showPayingOrder(orderUuid, orderUuid);
                break;
            case HomeOrderEntity.STATUS_COMING:
                view.hideLoadingView();
                view.showCommingOrder(orderUuid, orderUuid);
                break;
            default:
                // Any other status leaves the loading view up for addOrder to close.
                addOrder();
                break;
        }
    }

    private void addOrder() {
        // Starts from the passenger's location parameters and adds the choices, which
        // missingChoice found all set when confirmOrder ran.
        HashMap<String, Object> params = locationParams.getLocationParams();
        params.put("businessType", view.getBusinessType());
        params.put("originUuid", originArea.getUuid());
        params.put("originTitle", originAddress.getAddressTitle());
        params.put("originLat", originAddress.getLat());
        params.put("originLng", originAddress.getLng());
        params.put("destUuid", destArea.getUuid());
        params.put("destTitle", destAddress.getAddressTitle());
        params.put("destLat", destAddress.getLat());
        params.put("destLng", destAddress.getLng());
        params.put("earlyStart", selectTime.getEarlyStart());
        params.put("lateStart", selectTime.getLateStart());
        params.put("actualNum", personNumber);
        params.put("actualName", passenger.getName());
        params.put("actualMobile", passenger.getMobile());
        // Pooling versus charter is read from the view at send time, not kept here.
        params.put("tripType", view.isPoolingType() ? TRIP_POOLING : TRIP_CHARTER);
        params.put("vehLvUuid", carType.getUuid());
        params.put("remark", remarkText());
        subscriptions.add(interCityApi.addOrder(params)
                .compose(SchedulerUtils.applySchedulers())
                .doAfterTerminate(view::hideLoadingView)
                .subscribe(view::openOrderDetail, this::onConfirmError));
    }

    /**
     * The picked tags and the written remark, in that order, as one text for the driver.
     */
    private String remarkText() {
        StringBuilder text = new StringBuilder();
        for (String tag : remarkTags) {
            text.append(tag).append(' ');
        }
        if (!TextUtils.isEmpty(remark)) {
            text.append(remark);
        }
        // Example: tags A and B with remark quiet give "A B quiet"; tags alone lose the trailing
        // space through trim, and nothing chosen gives an empty text.
        return text.toString().trim();
    }

    /**
     * A refusal the server explains (no seats left, time passed…) shows its explanation.
     */
    private void onConfirmError(Throwable throwable) {
        view.hideLoadingView();
        // A RequestError with an empty message falls back to the generic network error.
        if (throwable instanceof RequestError && !TextUtils.isEmpty(((RequestError) throwable).getMsg())) {
            view.showTipDialog(((RequestError) throwable).getMsg());
        } else {
            handleError(throwable, R.string.network_error, view);
        }
    }
}
