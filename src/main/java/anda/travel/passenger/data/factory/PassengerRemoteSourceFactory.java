package anda.travel.passenger.data.factory;

import dagger.internal.Factory;

import anda.travel.passenger.api.FeedbackApi;
import anda.travel.passenger.api.UserApi2;
import anda.travel.passenger.config.AppConfig;
import anda.travel.passenger.data.params.UserLocationParams;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new PassengerRemoteSource on every get(). Nothing is cached here, so each caller gets
 * its own instance.
 */
public final class PassengerRemoteSourceFactory
        implements Factory<PassengerRemoteSource> {
    private final Provider<FeedbackApi> dataSourceProvider;
    private final Provider<UserApi2> repositoryProvider;
    private final Provider<AppConfig> apiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<UserLocationParams> userLocationParamsProvider;

    @Override
    public PassengerRemoteSource get() {
        return createInstance();
    }

    /**
     * Field names do not follow the types they hold, such as dataSourceProvider holding
     * FeedbackApi. Wire these by type, not by name.
     */
    public PassengerRemoteSourceFactory(Provider<FeedbackApi> dataSourceProvider,
                                 Provider<UserApi2> repositoryProvider, Provider<AppConfig> apiProvider, Provider<Context> contextProvider, Provider<UserLocationParams> userLocationParamsProvider) {
        // These null checks run only when the JVM has assertions enabled. Otherwise a null holder
        // fails later, in createInstance.
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert userLocationParamsProvider != null;
        this.userLocationParamsProvider = userLocationParamsProvider;
    }

    public PassengerRemoteSource createInstance() {
        // Argument order must match the PassengerRemoteSource constructor: FeedbackApi, UserApi2,
        // AppConfig, Context, UserLocationParams.
        return new PassengerRemoteSource(
                dataSourceProvider.get(),
                repositoryProvider.get(),
                apiProvider.get(),
                contextProvider.get(),
                userLocationParamsProvider.get()
        );
    }

    public static Factory<PassengerRemoteSource> create(
            Provider<FeedbackApi> dataSourceProvider,
            Provider<UserApi2> repositoryProvider,
            Provider<AppConfig> apiProvider,
            Provider<Context> contextProvider,
            Provider<UserLocationParams> userLocationParamsProvider) {
        return new PassengerRemoteSourceFactory(dataSourceProvider, repositoryProvider, apiProvider, contextProvider, userLocationParamsProvider);
    }
}
