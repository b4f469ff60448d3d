/*
 * Sets BasePresenter's single injected field from a provider. This is done either as a whole
 * MembersInjector that rejects a null presenter, or through the static injectPreferenceHelper,
 * which has no null check. The provider is asked again on every injection.
 */
package anda.travel.passenger.common;

import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the fields BasePresenter declares; each presenter's own injector calls
 * injectPreferenceHelper for its inherited field.
 */
public final class BasePresenterMembersInjector implements MembersInjector<BasePresenter> {
    private final Provider<PreferenceHelper> preferenceHelperProvider;

    public BasePresenterMembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later, at the
        // first get.
        assert preferenceHelperProvider != null;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    public static MembersInjector<BasePresenter> create(
            Provider<PreferenceHelper> preferenceHelperProvider) {
        return new BasePresenterMembersInjector(preferenceHelperProvider);
    }

    @Override
    public void injectMembers(BasePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.preferenceHelper = preferenceHelperProvider.get();
    }

    public static void injectPreferenceHelper(
            BasePresenter instance, Provider<PreferenceHelper> preferenceHelperProvider) {
        // A null instance throws NullPointerException here.
        instance.preferenceHelper = preferenceHelperProvider.get();
    }
}
