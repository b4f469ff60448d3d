/*
 * Dagger members injector for InterCityPresenter. Its only injected member is the
 * PreferenceHelper. For that it passes the instance and the provider to
 * BasePresenterMembersInjector. create builds a new injector around the provider.
 */
package anda.travel.passenger.module.intercity;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterCityPresenter_MembersInjector implements MembersInjector<InterCityPresenter> {
    private final Provider<PreferenceHelper> preferenceHelperProvider;

    public InterCityPresenter_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
        // The assert runs only when the JVM has assertions enabled.
        assert preferenceHelperProvider != null;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    public static MembersInjector<InterCityPresenter> create(Provider<PreferenceHelper> preferenceHelperProvider) {
        return new InterCityPresenter_MembersInjector(preferenceHelperProvider);
    }

    @Override
    public void injectMembers(InterCityPresenter instance) {
        // A null instance is refused with a NullPointerException before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenterMembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider);
    }
}
