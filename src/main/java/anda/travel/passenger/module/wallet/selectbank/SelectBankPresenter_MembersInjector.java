/*
 * Dagger members injector for SelectBankPresenter: after SelectBankPresenter_Factory constructs a
 * presenter, injectMembers sets the field the constructor does not receive, taking it from the
 * provider given at creation.
 */
package anda.travel.passenger.module.wallet.selectbank;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the PreferenceHelper into the presenter.
 */
public final class SelectBankPresenter_MembersInjector implements MembersInjector<SelectBankPresenter> {
    private final Provider<PreferenceHelper> preferenceHelperProvider;

    /**
     * The assert catches a null provider only when assertions are enabled.
     */
    public SelectBankPresenter_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
        assert preferenceHelperProvider != null;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    public static MembersInjector<SelectBankPresenter> create(Provider<PreferenceHelper> preferenceHelperProvider) {
        return new SelectBankPresenter_MembersInjector(preferenceHelperProvider);
    }

    @Override
    public void injectMembers(SelectBankPresenter instance) {
        // A null presenter fails with a clear message instead of reaching the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Delegates the actual field write to BasePresenterMembersInjector.
        BasePresenterMembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider);
    }
}
