/*
 * Fills SpreadGiftActivity's injected fields from three providers: the account repository, the
 * preference helper and the presenter. injectMembers calls each provider's get at injection time,
 * so the fields receive whatever the providers return at that moment. The static helpers set one
 * field at a time for callers that inject members individually.
 */
package anda.travel.passenger.module.spread.spreadgift;

import anda.travel.passenger.common.BaseActivityMembersInjector;
import anda.travel.passenger.data.account.AccountRepository;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpreadGiftActivity_MembersInjector implements MembersInjector<SpreadGiftActivity> {

    private final Provider<AccountRepository> accountRepositoryProvider;

    private final Provider<PreferenceHelper> preferenceHelperProvider;

    private final Provider<SpreadGiftPresenter> presenterProvider;

    /**
     * Null providers are caught here only when assertions are enabled. Without them, a null
     * provider fails later, inside injectMembers.
     */
    public SpreadGiftActivity_MembersInjector(
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<PreferenceHelper> preferenceHelperProvider,
            Provider<SpreadGiftPresenter> presenterProvider) {
        assert accountRepositoryProvider != null;
        this.accountRepositoryProvider = accountRepositoryProvider;
        assert preferenceHelperProvider != null;
        this.preferenceHelperProvider = preferenceHelperProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SpreadGiftActivity instance) {
        // A null activity is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // accountRepository is not declared in SpreadGiftActivity, so this sets an inherited
        // field.
        instance.accountRepository = accountRepositoryProvider.get();
        // The base activity's helper is set first, then the activity's own preferenceHelper field
        // on the next line. Each is a separate get call on the same provider.
        BaseActivityMembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider);
        instance.preferenceHelper = preferenceHelperProvider.get();
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<SpreadGiftActivity> create(
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<PreferenceHelper> preferenceHelperProvider,
            Provider<SpreadGiftPresenter> presenterProvider) {
        return new SpreadGiftActivity_MembersInjector(
                accountRepositoryProvider, preferenceHelperProvider, presenterProvider);
    }

    public static void injectPreferenceHelper(
            SpreadGiftActivity instance, Provider<PreferenceHelper> preferenceHelperProvider) {
        instance.preferenceHelper = preferenceHelperProvider.get();
    }

    public static void injectPresenter(
            SpreadGiftActivity instance, Provider<SpreadGiftPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
