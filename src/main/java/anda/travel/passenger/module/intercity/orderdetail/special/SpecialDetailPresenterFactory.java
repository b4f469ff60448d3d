/*
 * Dagger factory that builds SpecialDetailPresenter in two steps. It resolves eight constructor
 * arguments from providers and calls the constructor, then runs the members injector on that
 * object before returning it. get() and createPresenter() behave the same way. Dependencies are
 * shared between presenters only if their own providers hand out the same object. All providers
 * are fixed at construction and never replaced.
 */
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
public final class SpecialDetailPresenterFactory implements Factory<SpecialDetailPresenter> {
    /**
     * Runs after the constructor has returned; it supplies the preference helper through
     * SpecialDetailPresenterMembersInjector.
     */
    private final MembersInjector<SpecialDetailPresenter> presenterInjector;
    private final Provider<InterCityDetailContract.View> viewProvider;
    private final Provider<MapView> mapViewProvider;
    private final Provider<HomeOrderRepository> homeOrderRepositoryProvider;
    private final Provider<FeedbackRepository> feedbackRepositoryProvider;
    private final Provider<PassengerRepository> passengerRepositoryProvider;
    private final Provider<LocationRepository> locationRepositoryProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;

    /**
     * The parameters follow the same order as the presenter constructor's arguments, and
     * createPresenter keeps that order when it calls get() on each provider.
     */
    public SpecialDetailPresenterFactory(MembersInjector<SpecialDetailPresenter> presenterInjector, Provider<InterCityDetailContract.View> viewProvider, Provider<MapView> mapViewProvider, Provider<HomeOrderRepository> homeOrderRepositoryProvider, Provider<FeedbackRepository> feedbackRepositoryProvider, Provider<PassengerRepository> passengerRepositoryProvider, Provider<LocationRepository> locationRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<OrderRepository> orderRepositoryProvider) {
        // The asserts run only with assertions enabled. Otherwise a null provider fails later, at
        // get().
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert mapViewProvider != null;
        this.mapViewProvider = mapViewProvider;
        assert homeOrderRepositoryProvider != null;
        this.homeOrderRepositoryProvider = homeOrderRepositoryProvider;
        assert feedbackRepositoryProvider != null;
        this.feedbackRepositoryProvider = feedbackRepositoryProvider;
        assert passengerRepositoryProvider != null;
        this.passengerRepositoryProvider = passengerRepositoryProvider;
        assert locationRepositoryProvider != null;
        this.locationRepositoryProvider = locationRepositoryProvider;
        assert appConfigProvider != null;
        this.appConfigProvider = appConfigProvider;
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    @Override
    public SpecialDetailPresenter get() {
        // Same result as createPresenter. If a provider or the injector throws, the exception
        // propagates and no presenter is returned.
        return createPresenter();
    }

    /**
     * Java evaluates the arguments left to right, so the providers are asked in parameter order,
     * from the view first to the order repository last. An exception from one skips the rest, and
     * no presenter is built.
     */
    public SpecialDetailPresenter createPresenter() {
        // Constructor arguments are resolved first, then member injection adds the preference
        // helper. Injected members are therefore not yet set inside the presenter constructor.
        return MembersInjectors.injectMembers(
                presenterInjector, new SpecialDetailPresenter(viewProvider.get(), mapViewProvider.get(), homeOrderRepositoryProvider.get(), feedbackRepositoryProvider.get(), passengerRepositoryProvider.get(), locationRepositoryProvider.get(), appConfigProvider.get(), orderRepositoryProvider.get()));
    }

    /**
     * Static form of the constructor, taking the same providers in the same order.
     */
    public static Factory<SpecialDetailPresenter> create(MembersInjector<SpecialDetailPresenter> presenterInjector, Provider<InterCityDetailContract.View> viewProvider, Provider<MapView> mapViewProvider, Provider<HomeOrderRepository> homeOrderRepositoryProvider, Provider<FeedbackRepository> feedbackRepositoryProvider, Provider<PassengerRepository> passengerRepositoryProvider, Provider<LocationRepository> locationRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<OrderRepository> orderRepositoryProvider) {
        return new SpecialDetailPresenterFactory(presenterInjector, viewProvider, mapViewProvider, homeOrderRepositoryProvider, feedbackRepositoryProvider, passengerRepositoryProvider, locationRepositoryProvider, appConfigProvider, orderRepositoryProvider);
    }
}
