/*
 * Fills SafetyActivity's injected fields when the app component injects it. The providers are
 * stored once at construction, and each injectMembers call asks them for values again. Whether an
 * activity gets a new or a shared object depends on how each provider is bound.
 */
package anda.travel.passenger.module.safety;

import anda.travel.passenger.common.BaseActivityMembersInjector;
import anda.travel.passenger.data.account.AccountRepository;
import anda.travel.passenger.data.homeorder.HomeOrderRepository;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SafetyActivity's fields: the two BaseActivity ones, then the home-order repository.
 */
public final class SafetyActivityMembersInjector implements MembersInjector<SafetyActivity> {
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<PreferenceHelper> preferenceHelperProvider;
    private final Provider<HomeOrderRepository> homeOrderRepositoryProvider;

    public SafetyActivityMembersInjector(
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<PreferenceHelper> preferenceHelperProvider,
            Provider<HomeOrderRepository> homeOrderRepositoryProvider) {
        // These asserts run only when assertions are enabled. Without them, a null provider fails
        // later, in injectMembers.
        assert accountRepositoryProvider != null;
        this.accountRepositoryProvider = accountRepositoryProvider;
        assert preferenceHelperProvider != null;
        this.preferenceHelperProvider = preferenceHelperProvider;
        assert homeOrderRepositoryProvider != null;
        this.homeOrderRepositoryProvider = homeOrderRepositoryProvider;
    }

    /**
     * Only forwards its arguments to the constructor.
     */
    public static MembersInjector<SafetyActivity> create(
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<PreferenceHelper> preferenceHelperProvider,
            Provider<HomeOrderRepository> homeOrderRepositoryProvider) {
        return new SafetyActivityMembersInjector(
                accountRepositoryProvider, preferenceHelperProvider, homeOrderRepositoryProvider);
    }

    @Override
    public void injectMembers(SafetyActivity instance) {
        // A null activity is refused before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields of BaseActivity are set first and the field declared by SafetyActivity last. The
        // preference helper goes through BaseActivity's own injector helper.
        instance.accountRepository = accountRepositoryProvider.get();
        BaseActivityMembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider);
        instance.homeOrderRepository = homeOrderRepositoryProvider.get();
    }
}
