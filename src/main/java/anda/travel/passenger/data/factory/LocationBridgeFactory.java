package anda.travel.passenger.data.factory;

import a.a.e;

import anda.travel.passenger.api.FeedbackApi;
import anda.travel.passenger.api.UserApi2;
import anda.travel.passenger.config.AppComponent;
import anda.travel.passenger.data.params.UserLocationParams;

import android.content.Context;

import javax.b.c;

/**
 * Builds a new PassengerRemoteSource on every get(). Nothing is cached here, so each caller gets
 * its own instance.
 */
public final class LocationBridgeFactory
        implements e<PassengerRemoteSource> {
    private final c<FeedbackApi> dataSourceProvider;
    private final c<UserApi2> repositoryProvider;
    private final c<AppComponent> apiProvider;
    private final c<Context> contextProvider;
    private final c<UserLocationParams> userLocationParamsProvider;

    @Override
    public PassengerRemoteSource get() {
        return createInstance();
    }

    /**
     * Field names do not follow the types they hold, such as dataSourceProvider holding
     * FeedbackApi. Wire these by type, not by name.
     */
    public LocationBridgeFactory(c<FeedbackApi> dataSourceProvider,
                                 c<UserApi2> repositoryProvider, c<AppComponent> apiProvider, c<Context> contextProvider, c<UserLocationParams> userLocationParamsProvider) {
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
        // AppComponent, Context, UserLocationParams.
        return new PassengerRemoteSource(
                dataSourceProvider.get(),
                repositoryProvider.get(),
                apiProvider.get(),
                contextProvider.get(),
                userLocationParamsProvider.get()
        );
    }

    public static e<PassengerRemoteSource> create(
            c<FeedbackApi> dataSourceProvider,
            c<UserApi2> repositoryProvider,
            c<AppComponent> apiProvider,
            c<Context> contextProvider,
            c<UserLocationParams> userLocationParamsProvider) {
        return new LocationBridgeFactory(dataSourceProvider, repositoryProvider, apiProvider, contextProvider, userLocationParamsProvider);
    }
}
