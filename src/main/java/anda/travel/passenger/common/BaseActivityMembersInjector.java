/*
 * Copies values from two providers into the fields BaseActivity injects. injectMembers fills both
 * fields and rejects a null instance, while injectPreferenceHelper sets only the preferences and
 * leaves the account repository to its caller. Each call asks its provider again, so whether
 * screens share one instance depends on the provider passed in.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.data.account.AccountRepository;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the fields BaseActivity declares. AppComponent.inject(BaseActivity) runs it, and the
 * screens' own injectors call injectPreferenceHelper for the inherited preferences.
 */
public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
    private final Provider<AccountRepository> accountRepositoryProvider;

    private final Provider<PreferenceHelper> preferenceHelperProvider;

    public BaseActivityMembersInjector(
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<PreferenceHelper> preferenceHelperProvider) {
        // Asserts run only with assertions enabled; otherwise a null provider is stored and fails
        // at the first injection instead.
        assert accountRepositoryProvider != null;
        this.accountRepositoryProvider = accountRepositoryProvider;
        assert preferenceHelperProvider != null;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    public static MembersInjector<BaseActivity> create(
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<PreferenceHelper> preferenceHelperProvider) {
        return new BaseActivityMembersInjector(accountRepositoryProvider, preferenceHelperProvider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        // Rejected up front, so a null screen fails with this message instead of at the first
        // field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.accountRepository = accountRepositoryProvider.get();
        instance.preferenceHelper = preferenceHelperProvider.get();
    }

    public static void injectPreferenceHelper(
            BaseActivity instance, Provider<PreferenceHelper> preferenceHelperProvider) {
        // Unlike injectMembers, there is no null check here: a null instance throws
        // NullPointerException at the assignment.
        instance.preferenceHelper = preferenceHelperProvider.get();
    }
}
