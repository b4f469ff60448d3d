/*
 * Fills the presenter's inherited preference helper after construction, passing the actual
 * assignment on to BasePresenterMembersInjector.
 */
package anda.travel.passenger.module.spread.outdetail;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.PreferenceHelper;

public final class RebateExpendOutDetailPresenter_MembersInjector implements dagger.MembersInjector<RebateExpendOutDetailPresenter> {
    private final javax.inject.Provider<PreferenceHelper> preferenceHelperProvider;

    public RebateExpendOutDetailPresenter_MembersInjector(
            javax.inject.Provider<PreferenceHelper> preferenceHelperProvider) {
        assert preferenceHelperProvider != null;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    public static dagger.MembersInjector<RebateExpendOutDetailPresenter> create(
            javax.inject.Provider<PreferenceHelper> preferenceHelperProvider) {
        return new RebateExpendOutDetailPresenter_MembersInjector(preferenceHelperProvider);
    }

    @Override
    public void injectMembers(RebateExpendOutDetailPresenter instance) {
        // A null presenter is rejected before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is passed on, so the preference helper is resolved inside the base
        // injector rather than here.
        BasePresenterMembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider);
    }

}
