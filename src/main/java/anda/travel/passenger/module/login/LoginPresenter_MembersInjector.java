/*
 * Performs the step after construction for every presenter that LoginPresenter_Factory builds,
 * delegating the PreferenceHelper to the base presenter's injector. DaggerLoginComponent creates
 * it with the app component's PreferenceHelper provider.
 */
package anda.travel.passenger.module.login;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
    /**
     * Kept as a provider rather than a value, and handed on unchanged at each injection.
     */
    private final Provider<PreferenceHelper> preferenceHelperProvider;

    public LoginPresenter_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
        assert preferenceHelperProvider != null;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    public static MembersInjector<LoginPresenter> create(Provider<PreferenceHelper> preferenceHelperProvider) {
        return new LoginPresenter_MembersInjector(preferenceHelperProvider);
    }

    @Override
    public void injectMembers(LoginPresenter instance) {
        // A null instance throws NullPointerException. Otherwise the PreferenceHelper provider is
        // passed to BasePresenterMembersInjector along with the presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenterMembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider);
    }
}
