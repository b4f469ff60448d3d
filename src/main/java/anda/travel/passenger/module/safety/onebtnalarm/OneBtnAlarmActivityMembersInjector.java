/*
 * Fills OneBtnAlarmActivity's injected fields when the app component injects it. The five
 * providers are kept from construction, and every injectMembers call asks each one again. The two
 * BaseActivity fields are set first, then the three repositories the activity declares. The
 * activity starts its loads right after injection, so all three repositories must be set by the
 * time injectMembers returns.
 */
package anda.travel.passenger.module.safety.onebtnalarm;

import anda.travel.passenger.common.BaseActivityMembersInjector;
import anda.travel.passenger.data.account.AccountRepository;
import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.homeorder.HomeOrderRepository;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets OneBtnAlarmActivity's fields: the two BaseActivity ones, then the location, passenger and
 * home-order repositories.
 */
public final class OneBtnAlarmActivityMembersInjector implements MembersInjector<OneBtnAlarmActivity> {
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<PreferenceHelper> preferenceHelperProvider;
    private final Provider<LocationRepository> locationRepositoryProvider;
    private final Provider<PassengerRepository> passengerRepositoryProvider;
    private final Provider<HomeOrderRepository> homeOrderRepositoryProvider;

    public OneBtnAlarmActivityMembersInjector(
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<PreferenceHelper> preferenceHelperProvider,
            Provider<LocationRepository> locationRepositoryProvider,
            Provider<PassengerRepository> passengerRepositoryProvider,
            Provider<HomeOrderRepository> homeOrderRepositoryProvider) {
        // Asserts run only when assertions are enabled. Without them, a null provider is kept and
        // fails on first use in injectMembers.
        assert accountRepositoryProvider != null;
        this.accountRepositoryProvider = accountRepositoryProvider;
        assert preferenceHelperProvider != null;
        this.preferenceHelperProvider = preferenceHelperProvider;
        assert locationRepositoryProvider != null;
        this.locationRepositoryProvider = locationRepositoryProvider;
        assert passengerRepositoryProvider != null;
        this.passengerRepositoryProvider = passengerRepositoryProvider;
        assert homeOrderRepositoryProvider != null;
        this.homeOrderRepositoryProvider = homeOrderRepositoryProvider;
    }

    /**
     * Only forwards its arguments, in the same order, to the constructor.
     */
    public static MembersInjector<OneBtnAlarmActivity> create(
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<PreferenceHelper> preferenceHelperProvider,
            Provider<LocationRepository> locationRepositoryProvider,
            Provider<PassengerRepository> passengerRepositoryProvider,
            Provider<HomeOrderRepository> homeOrderRepositoryProvider) {
        return new OneBtnAlarmActivityMembersInjector(
                accountRepositoryProvider,
                preferenceHelperProvider,
                locationRepositoryProvider,
                passengerRepositoryProvider,
                homeOrderRepositoryProvider);
    }

    @Override
    public void injectMembers(OneBtnAlarmActivity instance) {
        // Refuses a null activity before asking any provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.accountRepository = accountRepositoryProvider.get();
        // The preference helper is set through BaseActivity's injector helper, the same helper
        // SafetyActivity's injector uses.
        BaseActivityMembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider);
        // These are the three fields OneBtnAlarmActivity declares. Each get may return a new or a
        // shared object, depending on how its provider is bound.
        instance.locationRepository = locationRepositoryProvider.get();
        instance.passengerRepository = passengerRepositoryProvider.get();
        instance.homeOrderRepository = homeOrderRepositoryProvider.get();
    }
}
