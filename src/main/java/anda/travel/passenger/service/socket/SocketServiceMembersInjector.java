/*
 * Dagger members injector for SocketService. It keeps one Provider per field, and each
 * injectMembers call asks every provider for a value and assigns it to the matching field of the
 * given service. create only forwards its arguments to the constructor.
 */
package anda.travel.passenger.service.socket;

import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.homeorder.HomeOrderRepository;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SocketService's injected fields: the passenger repository, the home-order repository and
 * the preferences. Lives beside SocketService because two of the fields are package-private.
 */
public final class SocketServiceMembersInjector implements MembersInjector<SocketService> {
    private final Provider<PassengerRepository> passengerRepositoryProvider;
    private final Provider<HomeOrderRepository> homeOrderRepositoryProvider;
    private final Provider<PreferenceHelper> prefsProvider;

    public SocketServiceMembersInjector(
            Provider<PassengerRepository> passengerRepositoryProvider,
            Provider<HomeOrderRepository> homeOrderRepositoryProvider,
            Provider<PreferenceHelper> prefsProvider) {
        // The asserts run only when assertions are enabled. Otherwise a null provider surfaces
        // later, as a NullPointerException inside injectMembers.
        assert passengerRepositoryProvider != null;
        this.passengerRepositoryProvider = passengerRepositoryProvider;
        assert homeOrderRepositoryProvider != null;
        this.homeOrderRepositoryProvider = homeOrderRepositoryProvider;
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<SocketService> create(
            Provider<PassengerRepository> passengerRepositoryProvider,
            Provider<HomeOrderRepository> homeOrderRepositoryProvider,
            Provider<PreferenceHelper> prefsProvider) {
        return new SocketServiceMembersInjector(
                passengerRepositoryProvider, homeOrderRepositoryProvider, prefsProvider);
    }

    @Override
    public void injectMembers(SocketService instance) {
        // Fails at once with a clear message, instead of a bare NullPointerException at the first
        // field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The providers are asked again on every call, so whether the service gets a shared or a
        // new instance depends on how each provider is scoped.
        instance.passengerRepository = passengerRepositoryProvider.get();
        instance.homeOrderRepository = homeOrderRepositoryProvider.get();
        instance.prefs = prefsProvider.get();
    }
}
