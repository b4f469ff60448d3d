/*
 * Supplies HomeControlsPresenter instances to Dagger. The constructor stores one provider per
 * presenter constructor argument, plus a members injector. Each get pulls a value from every
 * provider in argument order, builds the presenter with them, and passes it through the members
 * injector before returning it. The factory caches nothing, so any sharing between presenters has
 * to come from the providers it is handed. The static create method only forwards to the
 * constructor and is the form a component uses for wiring.
 */
package anda.travel.passenger.module.home.controls;

import anda.travel.passenger.config.AppConfig;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.order.OrderRepository;
import anda.travel.passenger.data.orderstate.OrderStateRepository;
import anda.travel.passenger.data.setting.SettingRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates a new HomeControlsPresenter on every get and then injects its fields.
 */
public final class HomeControlsPresenter_Factory implements Factory<HomeControlsPresenter> {
    /**
     * Runs after construction to set the presenter's injected fields; for this presenter that is
     * the preference helper, set through the base presenter injector.
     */
    private final MembersInjector<HomeControlsPresenter> membersInjector;
    /**
     * Each provider below is read exactly once per get; a provider that returns a new object on
     * every read gives each presenter its own instance.
     */
    private final Provider<HomeControlsContract.View> viewProvider;
    private final Provider<OrderStateRepository> stateProvider;
    private final Provider<PassengerRepository> passengerRepositoryProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<SettingRepository> settingRepositoryProvider;
    private final Provider<LocationRepository> locationRepositoryProvider;

    public HomeControlsPresenter_Factory(
            MembersInjector<HomeControlsPresenter> membersInjector,
            Provider<HomeControlsContract.View> viewProvider,
            Provider<OrderStateRepository> stateProvider,
            Provider<PassengerRepository> passengerRepositoryProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<AppConfig> appConfigProvider,
            Provider<SettingRepository> settingRepositoryProvider,
            Provider<LocationRepository> locationRepositoryProvider) {
        // These asserts check only when the JVM runs with assertions enabled; otherwise a null
        // argument is stored and surfaces as a NullPointerException on the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert stateProvider != null;
        this.stateProvider = stateProvider;
        assert passengerRepositoryProvider != null;
        this.passengerRepositoryProvider = passengerRepositoryProvider;
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
        assert appConfigProvider != null;
        this.appConfigProvider = appConfigProvider;
        assert settingRepositoryProvider != null;
        this.settingRepositoryProvider = settingRepositoryProvider;
        assert locationRepositoryProvider != null;
        this.locationRepositoryProvider = locationRepositoryProvider;
    }

    @Override
    public HomeControlsPresenter get() {
        // Construction happens before field injection, so the presenter's constructor cannot rely
        // on the injected preference helper. The instance returned is the same one that was
        // injected.
        return MembersInjectors.injectMembers(
                membersInjector,
                new HomeControlsPresenter(
                        viewProvider.get(),
                        stateProvider.get(),
                        passengerRepositoryProvider.get(),
                        orderRepositoryProvider.get(),
                        appConfigProvider.get(),
                        settingRepositoryProvider.get(),
                        locationRepositoryProvider.get()));
    }

    /**
     * Takes exactly the constructor's arguments and does nothing beyond calling it.
     */
    public static Factory<HomeControlsPresenter> create(
            MembersInjector<HomeControlsPresenter> membersInjector,
            Provider<HomeControlsContract.View> viewProvider,
            Provider<OrderStateRepository> stateProvider,
            Provider<PassengerRepository> passengerRepositoryProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<AppConfig> appConfigProvider,
            Provider<SettingRepository> settingRepositoryProvider,
            Provider<LocationRepository> locationRepositoryProvider) {
        return new HomeControlsPresenter_Factory(membersInjector, viewProvider, stateProvider,
                passengerRepositoryProvider, orderRepositoryProvider, appConfigProvider,
                settingRepositoryProvider, locationRepositoryProvider);
    }
}
