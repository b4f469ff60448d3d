/*
 * Shows the special-car panel's layout and hides it while the home state is WAITING; in every
 * other state it is visible. The order-state repository is injected on attach. While resumed, the
 * fragment listens on the default EventBus for HomeState posts, and on each resume it applies the
 * repository's current state so changes posted while paused still take effect.
 */
package anda.travel.passenger.module.home.special;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.orderstate.OrderStateRepository;
import anda.travel.passenger.module.home.HomeState;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专车 panel at the bottom of the home screen, for the special-car and pick-up businesses.
 */
public class SpecialHomeFragment extends BaseFragment {

    /**
     * Set on attach by the app component; read in onResume for the state to start from.
     */
    @Inject
    OrderStateRepository orderStateRepository;

    public static SpecialHomeFragment newInstance() {
        SpecialHomeFragment fragment = new SpecialHomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attach comes before onCreateView and onResume, so the repository is set by the time
        // onResume reads it.
        Application.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_special_home, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed and paired with the unregister in onPause. EventBus throws
        // if the same subscriber is registered twice, and this pairing keeps that from happening.
        EventBus.getDefault().register(this);
        // Posts made while paused were not received, so the current state is applied directly.
        onHomeStateChanged(orderStateRepository.getState());
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * Delivered on the main thread because it changes view visibility. rootView is set in
     * onCreateView, which runs before onResume registers this subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeStateChanged(HomeState state) {
        // While a called car is awaited the panel gives way to the waiting state.
        rootView.setVisibility(state == HomeState.WAITING ? View.GONE : View.VISIBLE);
    }
}
