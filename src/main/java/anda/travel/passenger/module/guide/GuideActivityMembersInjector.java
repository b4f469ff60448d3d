package anda.travel.passenger.module.guide;

import anda.travel.passenger.common.BaseActivityMembersInjector;
import anda.travel.passenger.data.account.AccountRepository;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the two fields GuideActivity inherits from BaseActivity.
 */
public final class GuideActivityMembersInjector implements MembersInjector<GuideActivity> {
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<PreferenceHelper> preferenceHelperProvider;

    public GuideActivityMembersInjector(
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<PreferenceHelper> preferenceHelperProvider) {
        assert accountRepositoryProvider != null;
        this.accountRepositoryProvider = accountRepositoryProvider;
        assert preferenceHelperProvider != null;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    public static MembersInjector<GuideActivity> create(
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<PreferenceHelper> preferenceHelperProvider) {
        return new GuideActivityMembersInjector(accountRepositoryProvider, preferenceHelperProvider);
    }

    @Override
    public void injectMembers(GuideActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.accountRepository = accountRepositoryProvider.get();
        BaseActivityMembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider);
    }
}
