/*
 * Sets HomeControlsPresenter's injected fields after construction. The only field it handles is
 * the preference helper, and it delegates that to BasePresenterMembersInjector by passing the
 * provider rather than a value.
 */
package anda.travel.passenger.module.home.controls;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeControlsPresenter_MembersInjector implements MembersInjector<HomeControlsPresenter> {
    private final Provider<PreferenceHelper> preferenceHelperProvider;

    public HomeControlsPresenter_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
        assert preferenceHelperProvider != null;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    public static MembersInjector<HomeControlsPresenter> create(
            Provider<PreferenceHelper> preferenceHelperProvider) {
        return new HomeControlsPresenter_MembersInjector(preferenceHelperProvider);
    }

    @Override
    public void injectMembers(HomeControlsPresenter instance) {
        // Null is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is handed on, so when it is read is up to the base injector.
        BasePresenterMembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider);
    }
}
