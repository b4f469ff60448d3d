/*
 * Dagger factory for InterCityPresenter. Every get pulls one value from each of the seven
 * providers, in constructor order, builds the presenter and then runs the members injector on it.
 * Each provider is asked on every get, so whether two presenters share a repository or the API
 * depends only on how those providers are scoped. Field injection runs after the constructor, so
 * injected fields are still unset while the constructor body runs.
 */
package anda.travel.passenger.module.intercity;

import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.feedback.FeedbackRepository;
import anda.travel.passenger.data.homeorder.HomeOrderRepository;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.params.UserLocationParams;
import anda.travel.passenger.module.intercity.contract.InterCityView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates a new InterCityPresenter on every get and then injects its fields; nothing is cached.
 */
public final class InterCityPresenter_Factory implements Factory<InterCityPresenter> {
    /**
     * Runs after construction to fill injected fields; MembersInjectors.injectMembers returns the
     * same instance it was given.
     */
    private final MembersInjector<InterCityPresenter> presenterMembersInjector;
    /**
     * Providers are kept unresolved; each is asked anew on every get rather than once here.
     */
    private final Provider<InterCityView> viewProvider;
    private final Provider<InterCityApi> interCityApiProvider;
    private final Provider<PassengerRepository> passengerRepositoryProvider;
    private final Provider<FeedbackRepository> feedbackRepositoryProvider;
    private final Provider<HomeOrderRepository> homeOrderRepositoryProvider;
    private final Provider<LocationRepository> locationRepositoryProvider;
    private final Provider<UserLocationParams> locationParamsProvider;

    public InterCityPresenter_Factory(
            MembersInjector<InterCityPresenter> presenterMembersInjector,
            Provider<InterCityView> viewProvider,
            Provider<InterCityApi> interCityApiProvider,
            Provider<PassengerRepository> passengerRepositoryProvider,
            Provider<FeedbackRepository> feedbackRepositoryProvider,
            Provider<HomeOrderRepository> homeOrderRepositoryProvider,
            Provider<LocationRepository> locationRepositoryProvider,
            Provider<UserLocationParams> locationParamsProvider) {
        // These asserts act only with Java assertions enabled; without them a null provider shows
        // up as a NullPointerException on the first get.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert interCityApiProvider != null;
        this.interCityApiProvider = interCityApiProvider;
        assert passengerRepositoryProvider != null;
        this.passengerRepositoryProvider = passengerRepositoryProvider;
        assert feedbackRepositoryProvider != null;
        this.feedbackRepositoryProvider = feedbackRepositoryProvider;
        assert homeOrderRepositoryProvider != null;
        this.homeOrderRepositoryProvider = homeOrderRepositoryProvider;
        assert locationRepositoryProvider != null;
        this.locationRepositoryProvider = locationRepositoryProvider;
        assert locationParamsProvider != null;
        this.locationParamsProvider = locationParamsProvider;
    }

    @Override
    public InterCityPresenter get() {
        // Arguments are passed by position, so a change to the presenter's constructor must be
        // mirrored here, in the fields and in create.
        return MembersInjectors.injectMembers(
                presenterMembersInjector,
                new InterCityPresenter(
                        viewProvider.get(),
                        interCityApiProvider.get(),
                        passengerRepositoryProvider.get(),
                        feedbackRepositoryProvider.get(),
                        homeOrderRepositoryProvider.get(),
                        locationRepositoryProvider.get(),
                        locationParamsProvider.get()));
    }

    /**
     * Takes the same providers as the constructor, in the same order, and builds a new factory on
     * each call.
     */
    public static Factory<InterCityPresenter> create(
            MembersInjector<InterCityPresenter> presenterMembersInjector,
            Provider<InterCityView> viewProvider,
            Provider<InterCityApi> interCityApiProvider,
            Provider<PassengerRepository> passengerRepositoryProvider,
            Provider<FeedbackRepository> feedbackRepositoryProvider,
            Provider<HomeOrderRepository> homeOrderRepositoryProvider,
            Provider<LocationRepository> locationRepositoryProvider,
            Provider<UserLocationParams> locationParamsProvider) {
        return new InterCityPresenter_Factory(presenterMembersInjector, viewProvider, interCityApiProvider,
                passengerRepositoryProvider, feedbackRepositoryProvider, homeOrderRepositoryProvider,
                locationRepositoryProvider, locationParamsProvider);
    }
}
