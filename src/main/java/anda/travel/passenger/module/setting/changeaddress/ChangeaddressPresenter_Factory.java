/*
 * Builds ChangeaddressPresenter for the component. get asks the view and repository providers,
 * passes the results to the constructor, then hands the new presenter to the members injector for
 * its remaining fields. Nothing is cached, so each get returns a different presenter.
 */
package anda.travel.passenger.module.setting.changeaddress;

import anda.travel.passenger.data.address.AddressRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get, then sets its PreferenceHelper through the members
 * injector.
 */
public final class ChangeaddressPresenter_Factory implements Factory<ChangeaddressPresenter> {
    private final MembersInjector<ChangeaddressPresenter> membersInjector;
    private final Provider<ChangeaddressContract.View> viewProvider;
    private final Provider<AddressRepository> addressRepositoryProvider;

    public ChangeaddressPresenter_Factory(
            MembersInjector<ChangeaddressPresenter> membersInjector,
            Provider<ChangeaddressContract.View> viewProvider,
            Provider<AddressRepository> addressRepositoryProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider surfaces
        // on the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert addressRepositoryProvider != null;
        this.addressRepositoryProvider = addressRepositoryProvider;
    }

    @Override
    public ChangeaddressPresenter get() {
        // Constructor injection comes first and field injection second, so the presenter's
        // constructor cannot rely on its injected fields.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ChangeaddressPresenter(viewProvider.get(), addressRepositoryProvider.get()));
    }

    public static Factory<ChangeaddressPresenter> create(
            MembersInjector<ChangeaddressPresenter> membersInjector,
            Provider<ChangeaddressContract.View> viewProvider,
            Provider<AddressRepository> addressRepositoryProvider) {
        return new ChangeaddressPresenter_Factory(membersInjector, viewProvider, addressRepositoryProvider);
    }
}
