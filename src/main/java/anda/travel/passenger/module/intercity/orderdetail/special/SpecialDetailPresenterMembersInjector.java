/*
 * Holds one PreferenceHelper provider. On each injectMembers call it hands the presenter and that
 * provider to BasePresenterMembersInjector, which does the assignment.
 * SpecialDetailPresenterFactory runs it as the second step of building a presenter.
 */
package anda.travel.passenger.module.intercity.orderdetail.special;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Adds the preference helper to a presenter after it has been constructed.
 */
public final class SpecialDetailPresenterMembersInjector implements MembersInjector<SpecialDetailPresenter> {
    private final Provider<PreferenceHelper> preferenceHelperProvider;

    public SpecialDetailPresenterMembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
        assert preferenceHelperProvider != null;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    public static MembersInjector<SpecialDetailPresenter> create(Provider<PreferenceHelper> preferenceHelperProvider) {
        return new SpecialDetailPresenterMembersInjector(preferenceHelperProvider);
    }

    @Override
    public void injectMembers(SpecialDetailPresenter instance) {
        // A null instance is rejected with an explicit message before the helper is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is passed on, not a value, so how and when the helper is obtained is
        // left to the shared base injector.
        BasePresenterMembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider);
    }
}
