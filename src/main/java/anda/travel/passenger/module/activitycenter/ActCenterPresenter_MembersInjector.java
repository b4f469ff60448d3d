/*
 * Dagger members injector for the presenter. It keeps the PreferenceHelper provider and delegates
 * the field assignment to BasePresenterMembersInjector.injectPreferenceHelper.
 */
package anda.travel.passenger.module.activitycenter;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.PreferenceHelper;

/**
 * Sets the PreferenceHelper on a presenter that already exists; it never constructs one.
 */
public final class ActCenterPresenter_MembersInjector
        implements dagger.MembersInjector<ActCenterPresenter> {
    /**
     * In DaggerActCenterComponent this is the AppComponent-backed factory, whose get rejects a
     * null PreferenceHelper.
     */
    private final javax.inject.Provider<PreferenceHelper> preferenceHelperProvider;

    public ActCenterPresenter_MembersInjector(javax.inject.Provider<PreferenceHelper> preferenceHelperProvider) {
        assert preferenceHelperProvider != null;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    public static dagger.MembersInjector<ActCenterPresenter> create(javax.inject.Provider<PreferenceHelper> preferenceHelperProvider) {
        return new ActCenterPresenter_MembersInjector(preferenceHelperProvider);
    }

    @Override
    public void injectMembers(ActCenterPresenter instance) {
        // Fails fast with a clear message rather than passing null on to BasePresenterMembersInjector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is passed on, not a value from it; when get is called is decided
        // inside BasePresenterMembersInjector.
        BasePresenterMembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider);
    }
}
