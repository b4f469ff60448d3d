package anda.travel.passenger.module.intercity.orderdetail.special;

import anda.travel.passenger.config.AppConfig;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.feedback.FeedbackRepository;
import anda.travel.passenger.data.homeorder.HomeOrderRepository;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.map.MapView;
import anda.travel.passenger.data.order.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new SpecialDetailPresenter on every get(), with no caching.
 */
public final class InterCityPresenterFactory implements Factory<SpecialDetailPresenter> {
    private final MembersInjector<SpecialDetailPresenter> presenterInjector;
    private final Provider<InterCityDetailContract.View> viewProvider;
    /**
     * Field names do not describe their types, e.g. dataRepoProvider holds a MapView. Match them
     * by type and position.
     */
    private final Provider<MapView> dataRepoProvider;
    private final Provider<HomeOrderRepository> userRepoProvider;
    private final Provider<FeedbackRepository> locationRepoProvider;
    private final Provider<PassengerRepository> orderRepoProvider;
    private final Provider<LocationRepository> settingsRepoProvider;
    private final Provider<AppConfig> configProvider;
    private final Provider<OrderRepository> tripRepoProvider;

    public InterCityPresenterFactory(MembersInjector<SpecialDetailPresenter> presenterInjector, Provider<InterCityDetailContract.View> viewProvider, Provider<MapView> dataRepoProvider, Provider<HomeOrderRepository> userRepoProvider, Provider<FeedbackRepository> locationRepoProvider, Provider<PassengerRepository> orderRepoProvider, Provider<LocationRepository> settingsRepoProvider, Provider<AppConfig> configProvider, Provider<OrderRepository> tripRepoProvider) {
        // The asserts run only with assertions enabled. Otherwise a null provider fails later, at
        // get().
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert dataRepoProvider != null;
        this.dataRepoProvider = dataRepoProvider;
        assert userRepoProvider != null;
        this.userRepoProvider = userRepoProvider;
        assert locationRepoProvider != null;
        this.locationRepoProvider = locationRepoProvider;
        assert orderRepoProvider != null;
        this.orderRepoProvider = orderRepoProvider;
        assert settingsRepoProvider != null;
        this.settingsRepoProvider = settingsRepoProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert tripRepoProvider != null;
        this.tripRepoProvider = tripRepoProvider;
    }

    @Override
    public SpecialDetailPresenter get() {
        return createPresenter();
    }

    public SpecialDetailPresenter createPresenter() {
        // Constructor arguments are resolved first, then member injection adds the preference
        // helper. Injected members are therefore not yet set inside the presenter constructor.
        return MembersInjectors.injectMembers(
                presenterInjector, new SpecialDetailPresenter(viewProvider.get(), dataRepoProvider.get(), userRepoProvider.get(), locationRepoProvider.get(), orderRepoProvider.get(), settingsRepoProvider.get(), configProvider.get(), tripRepoProvider.get()));
    }

    public static Factory<SpecialDetailPresenter> create(MembersInjector<SpecialDetailPresenter> presenterInjector, Provider<InterCityDetailContract.View> viewProvider, Provider<MapView> dataRepoProvider, Provider<HomeOrderRepository> userRepoProvider, Provider<FeedbackRepository> locationRepoProvider, Provider<PassengerRepository> orderRepoProvider, Provider<LocationRepository> settingsRepoProvider, Provider<AppConfig> configProvider, Provider<OrderRepository> tripRepoProvider) {
        return new InterCityPresenterFactory(presenterInjector, viewProvider, dataRepoProvider, userRepoProvider, locationRepoProvider, orderRepoProvider, settingsRepoProvider, configProvider, tripRepoProvider);
    }
}
