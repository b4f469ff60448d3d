/*
 * Dagger-style members injector that fills UserManager's PreferenceHelper field from a provider.
 * create wraps the constructor, and injectMembers sets the field each time it is called.
 */
package anda.travel.passenger.util.a;

import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets UserManager.preferenceHelper; it lives beside UserManager because the field is
 * package-private.
 */
public final class UserManagerMembersInjector implements MembersInjector<UserManager> {
    private final Provider<PreferenceHelper> preferenceHelperProvider;

    public UserManagerMembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
        assert preferenceHelperProvider != null;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    public static MembersInjector<UserManager> create(
            Provider<PreferenceHelper> preferenceHelperProvider) {
        return new UserManagerMembersInjector(preferenceHelperProvider);
    }

    @Override
    public void injectMembers(UserManager instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fetches from the provider on every call, so each injection takes whatever instance the
        // provider yields at that moment.
        instance.preferenceHelper = preferenceHelperProvider.get();
    }
}
