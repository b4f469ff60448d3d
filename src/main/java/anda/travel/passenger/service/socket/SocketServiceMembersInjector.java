package anda.travel.passenger.service.socket;

import anda.travel.passenger.data.account.PassengerRepository;
import anda.travel.passenger.data.homeorder.HomeOrderRepository;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SocketService's injected fields: the passenger repository, the home-order repository and
 * the preferences. Lives beside SocketService because two of the fields are package-private.
 */
public final class SocketServiceMembersInjector implements MembersInjector<SocketService> {
    private final Provider<PassengerRepository> dataManagerProvider;
    private final Provider<HomeOrderRepository> userStoreProvider;
    private final Provider<PreferenceHelper> deviceUtilsProvider;

    public SocketServiceMembersInjector(
            Provider<PassengerRepository> dataManagerProvider,
            Provider<HomeOrderRepository> userStoreProvider,
            Provider<PreferenceHelper> deviceUtilsProvider) {
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert userStoreProvider != null;
        this.userStoreProvider = userStoreProvider;
        assert deviceUtilsProvider != null;
        this.deviceUtilsProvider = deviceUtilsProvider;
    }

    public static MembersInjector<SocketService> create(
            Provider<PassengerRepository> dataManagerProvider,
            Provider<HomeOrderRepository> userStoreProvider,
            Provider<PreferenceHelper> deviceUtilsProvider) {
        return new SocketServiceMembersInjector(
                dataManagerProvider, userStoreProvider, deviceUtilsProvider);
    }

    @Override
    public void injectMembers(SocketService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataManager = dataManagerProvider.get();
        instance.userStore = userStoreProvider.get();
        instance.deviceUtils = deviceUtilsProvider.get();
    }
}
