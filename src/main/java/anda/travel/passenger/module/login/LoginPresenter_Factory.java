/*
 * Creates LoginPresenter instances for the login component. get resolves the view,
 * PassengerRepository and LocationRepository providers and calls the constructor. It then passes
 * the new presenter through membersInjector. DaggerLoginComponent obtains this factory through
 * create.
 */
package anda.travel.passenger.module.login;

import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.location.LocationRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;
    private final Provider<LoginContract.View> viewProvider;
    private final Provider<PassengerRepository> userRepositoryProvider;
    private final Provider<LocationRepository> locationRepositoryProvider;

    public LoginPresenter_Factory(
            MembersInjector<LoginPresenter> membersInjector,
            Provider<LoginContract.View> viewProvider,
            Provider<PassengerRepository> userRepositoryProvider,
            Provider<LocationRepository> locationRepositoryProvider) {
        // These asserts check only when assertions are enabled; otherwise a null provider is
        // stored and fails on the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert locationRepositoryProvider != null;
        this.locationRepositoryProvider = locationRepositoryProvider;
    }

    @Override
    public LoginPresenter get() {
        // Each call builds a new presenter with fresh provider lookups. Member injection runs
        // after construction, so the PreferenceHelper is not yet set while the constructor runs.
        return MembersInjectors.injectMembers(
                membersInjector,
                new LoginPresenter(
                        viewProvider.get(),
                        userRepositoryProvider.get(),
                        locationRepositoryProvider.get()));
    }

    public static Factory<LoginPresenter> create(
            MembersInjector<LoginPresenter> membersInjector,
            Provider<LoginContract.View> viewProvider,
            Provider<PassengerRepository> userRepositoryProvider,
            Provider<LocationRepository> locationRepositoryProvider) {
        return new LoginPresenter_Factory(
                membersInjector, viewProvider, userRepositoryProvider, locationRepositoryProvider);
    }
}
