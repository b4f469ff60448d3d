/*
 * Fills InterCityFragment's presenter and preference helper fields after construction, reading
 * each provider once per injectMembers call. DaggerInterCityComponent creates it last in its
 * wiring and calls it from inject. The fields are written directly, so they must stay non-private
 * and in this package.
 */
package anda.travel.passenger.module.intercity;

import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterCityFragment_MembersInjector implements MembersInjector<InterCityFragment> {
    private final Provider<InterCityPresenter> presenterProvider;
    private final Provider<PreferenceHelper> preferenceHelperProvider;

    public InterCityFragment_MembersInjector(Provider<InterCityPresenter> presenterProvider,
                                             Provider<PreferenceHelper> preferenceHelperProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert preferenceHelperProvider != null;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    public static MembersInjector<InterCityFragment> create(Provider<InterCityPresenter> presenterProvider,
                                                           Provider<PreferenceHelper> preferenceHelperProvider) {
        return new InterCityFragment_MembersInjector(presenterProvider, preferenceHelperProvider);
    }

    @Override
    public void injectMembers(InterCityFragment instance) {
        // Null is rejected before any provider is read, so nothing is built for a null target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // With the component's presenter factory, this read builds a whole new presenter, with its
        // own API and repositories pulled again.
        instance.presenter = presenterProvider.get();
        instance.preferenceHelper = preferenceHelperProvider.get();
    }
}
