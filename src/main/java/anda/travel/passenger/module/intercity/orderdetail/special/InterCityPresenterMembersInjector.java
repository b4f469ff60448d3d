package anda.travel.passenger.module.intercity.orderdetail.special;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Adds the preference helper to a presenter after it has been constructed.
 */
public final class InterCityPresenterMembersInjector implements MembersInjector<SpecialDetailPresenter> {
    private final Provider<PreferenceHelper> utilsProvider;

    public InterCityPresenterMembersInjector(Provider<PreferenceHelper> utilsProvider) {
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    public static MembersInjector<SpecialDetailPresenter> create(Provider<PreferenceHelper> utilsProvider) {
        return new InterCityPresenterMembersInjector(utilsProvider);
    }

    @Override
    public void injectMembers(SpecialDetailPresenter instance) {
        // A null instance is rejected with an explicit message before the helper is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenterMembersInjector.injectPreferenceHelper(instance, utilsProvider);
    }
}
