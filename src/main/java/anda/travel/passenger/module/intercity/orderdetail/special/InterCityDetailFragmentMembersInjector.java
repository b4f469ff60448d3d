/*
 * Fills an InterCityDetailFragment's presenter and preference helper from two Dagger providers,
 * which are fixed at construction. Each injectMembers call asks both providers for a value, so
 * whether the fragment receives a shared or a fresh presenter depends only on what the presenter
 * provider returns.
 */
package anda.travel.passenger.module.intercity.orderdetail.special;

import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterCityDetailFragmentMembersInjector implements MembersInjector<InterCityDetailFragment> {
    private final Provider<SpecialDetailPresenter> presenterProvider;
    private final Provider<PreferenceHelper> preferenceHelperProvider;

    public InterCityDetailFragmentMembersInjector(Provider<SpecialDetailPresenter> presenterProvider,
                                                  Provider<PreferenceHelper> preferenceHelperProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert preferenceHelperProvider != null;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    public static MembersInjector<InterCityDetailFragment> create(
            Provider<SpecialDetailPresenter> presenterProvider,
            Provider<PreferenceHelper> preferenceHelperProvider) {
        return new InterCityDetailFragmentMembersInjector(presenterProvider, preferenceHelperProvider);
    }

    @Override
    public void injectMembers(InterCityDetailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is set first, then the helper. If a provider throws, the fields after it
        // stay unset.
        instance.presenter = presenterProvider.get();
        instance.preferenceHelper = preferenceHelperProvider.get();
    }
}
