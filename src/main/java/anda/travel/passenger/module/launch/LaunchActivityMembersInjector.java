/*
 * Dagger member injector for LaunchActivity. Each injectMembers call takes one value from each of
 * five providers, all fixed at construction, and writes them into the activity. The preference
 * helper goes through BaseActivityMembersInjector rather than a direct field write.
 */
package anda.travel.passenger.module.launch;

import anda.travel.passenger.common.BaseActivityMembersInjector;
import anda.travel.passenger.config.AppConfig;
import anda.travel.passenger.data.account.AccountRepository;
import anda.travel.passenger.data.location.LocationRepository;
import anda.travel.passenger.data.setting.SettingRepository;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LaunchActivity's fields: the two BaseActivity ones, then the settings, the app config and
 * the location repository.
 */
public final class LaunchActivityMembersInjector implements MembersInjector<LaunchActivity> {
    private final Provider<AccountRepository> accountRepositoryProvider;
    private final Provider<PreferenceHelper> preferenceHelperProvider;
    private final Provider<SettingRepository> settingRepositoryProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<LocationRepository> locationRepositoryProvider;

    /**
     * The asserts reject null providers only when assertions are enabled. Otherwise a null
     * provider surfaces as a NullPointerException in injectMembers.
     */
    public LaunchActivityMembersInjector(
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<PreferenceHelper> preferenceHelperProvider,
            Provider<SettingRepository> settingRepositoryProvider,
            Provider<AppConfig> appConfigProvider,
            Provider<LocationRepository> locationRepositoryProvider) {
        assert accountRepositoryProvider != null;
        this.accountRepositoryProvider = accountRepositoryProvider;
        assert preferenceHelperProvider != null;
        this.preferenceHelperProvider = preferenceHelperProvider;
        assert settingRepositoryProvider != null;
        this.settingRepositoryProvider = settingRepositoryProvider;
        assert appConfigProvider != null;
        this.appConfigProvider = appConfigProvider;
        assert locationRepositoryProvider != null;
        this.locationRepositoryProvider = locationRepositoryProvider;
    }

    /**
     * Static form of the constructor, with the same parameter order.
     */
    public static MembersInjector<LaunchActivity> create(
            Provider<AccountRepository> accountRepositoryProvider,
            Provider<PreferenceHelper> preferenceHelperProvider,
            Provider<SettingRepository> settingRepositoryProvider,
            Provider<AppConfig> appConfigProvider,
            Provider<LocationRepository> locationRepositoryProvider) {
        return new LaunchActivityMembersInjector(
                accountRepositoryProvider,
                preferenceHelperProvider,
                settingRepositoryProvider,
                appConfigProvider,
                locationRepositoryProvider);
    }

    @Override
    public void injectMembers(LaunchActivity instance) {
        // A null activity fails here with an explicit message, instead of at the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are written in this order. If a provider throws, the later fields stay null, and
        // LaunchActivity fails when onCreate first uses them.
        instance.accountRepository = accountRepositoryProvider.get();
        // The provider itself goes to the shared base-activity helper, which sets
        // preferenceHelper.
        BaseActivityMembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider);
        instance.settingRepository = settingRepositoryProvider.get();
        instance.appConfig = appConfigProvider.get();
        // Written last; LaunchActivity only uses it after injection, inside locate.
        instance.locationRepository = locationRepositoryProvider.get();
    }
}
