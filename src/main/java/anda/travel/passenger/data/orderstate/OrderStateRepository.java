/*
 * Holds the home screen's HomeState and waiting order uuid under this object's monitor, and moves
 * the state only through changeState, which posts real transitions only. setOrderUuid and
 * resetState choose the state from the uuid. handleBackPress either steps from CONFIRM back to
 * HOME or sends the app to the launcher.
 */
package anda.travel.passenger.data.orderstate;

import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.homeorder.HomeOrderRepository;
import anda.travel.passenger.module.home.HomeState;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Which step the home screen is at (choosing a trip, confirming it, waiting for a driver) and the
 * order being waited on. Every change is posted on the EventBus as the new HomeState, so the home
 * screens can follow it.
 */
@Singleton
public class OrderStateRepository {

    private final Context context;
    private final AddressRepository addressRepository;
    private final HomeOrderRepository homeOrderRepository;

    /**
     * Starts at HOME, so a first setOrderUuid with an empty uuid posts nothing.
     */
    private HomeState state = HomeState.HOME;
    private String orderUuid;

    @Inject
    public OrderStateRepository(Context context,
                                AddressRepository addressRepository,
                                HomeOrderRepository homeOrderRepository) {
        this.context = context;
        this.addressRepository = addressRepository;
        this.homeOrderRepository = homeOrderRepository;
    }

    public synchronized HomeState getState() {
        return state;
    }

    public synchronized String getOrderUuid() {
        return orderUuid;
    }

    /**
     * The home screen is now waiting on this order; an empty uuid means there is none.
     */
    public void setOrderUuid(String orderUuid) {
        synchronized (this) {
            this.orderUuid = orderUuid;
        }
        // Example: setOrderUuid("") or setOrderUuid(null) gives HOME, and any non-empty uuid gives
        // WAITING. The uuid is stored first, so a subscriber reacting to WAITING can already read
        // it through getOrderUuid.
        changeState(TextUtils.isEmpty(orderUuid) ? HomeState.HOME : HomeState.WAITING);
    }

    public void resetState() {
        synchronized (this) {
            orderUuid = null;
        }
        // Same outcome as setOrderUuid(null); from CONFIRM this also returns to HOME.
        changeState(HomeState.HOME);
    }

    /**
     * Back on the confirm step returns to choosing a trip. Otherwise the app goes to the
     * background instead of closing, so the socket keeps running and a waiting order keeps being
     * followed.
     */
    public void handleBackPress() {
        // From HOME or WAITING, a back press never changes the state.
        if (getState() == HomeState.CONFIRM) {
            changeState(HomeState.HOME);
            return;
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_HOME);
        launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launcher);
    }

    private void changeState(HomeState newState) {
        synchronized (this) {
            // Repeated transitions are dropped, so subscribers see one event per actual change.
            if (state == newState) {
                return;
            }
            state = newState;
        }
        // Posted after leaving the synchronized block, so subscribers run without this monitor
        // held; the event is the HomeState enum value itself.
        EventBus.getDefault().post(newState);
    }
}
