/*
 * Dagger factory for PassengerRemoteSource. It holds five providers, and each get() goes through
 * createInstance, which asks every provider once and passes the results to the constructor.
 * Whether those five dependencies are shared between instances depends on the providers handed in,
 * not on this class. The static create method only forwards its arguments to the constructor in
 * the same order.
 */
package anda.travel.passenger.data.factory;

import dagger.internal.Factory;

import anda.travel.passenger.api.FeedbackApi;
import anda.travel.passenger.api.PassengerApi;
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
    private final Provider<FeedbackApi> feedbackApiProvider;
    /**
     * Provides the PassengerApi, the second constructor argument.
     */
    private final Provider<PassengerApi> userApiProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<Context> contextProvider;
    /**
     * Supplies the UserLocationParams, read once per createInstance call.
     */
    private final Provider<UserLocationParams> userLocationParamsProvider;

    /**
     * Delegates to createInstance, so get() and direct calls build instances the same way.
     */
    @Override
    public PassengerRemoteSource get() {
        return createInstance();
    }

    public PassengerRemoteSourceFactory(Provider<FeedbackApi> feedbackApiProvider,
                                 Provider<PassengerApi> userApiProvider, Provider<AppConfig> appConfigProvider, Provider<Context> contextProvider, Provider<UserLocationParams> userLocationParamsProvider) {
        // These null checks run only when the JVM has assertions enabled. Otherwise a null holder
        // fails later, in createInstance.
        assert feedbackApiProvider != null;
        this.feedbackApiProvider = feedbackApiProvider;
        assert userApiProvider != null;
        this.userApiProvider = userApiProvider;
        assert appConfigProvider != null;
        this.appConfigProvider = appConfigProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert userLocationParamsProvider != null;
        this.userLocationParamsProvider = userLocationParamsProvider;
    }

    /**
     * If a provider throws, this call throws too; provider results are not checked for null or
     * kept between calls.
     */
    public PassengerRemoteSource createInstance() {
        // Argument order must match the PassengerRemoteSource constructor: FeedbackApi, PassengerApi,
        // AppConfig, Context, UserLocationParams.
        return new PassengerRemoteSource(
                feedbackApiProvider.get(),
                userApiProvider.get(),
                appConfigProvider.get(),
                contextProvider.get(),
                userLocationParamsProvider.get()
        );
    }

    public static Factory<PassengerRemoteSource> create(
            Provider<FeedbackApi> feedbackApiProvider,
            Provider<PassengerApi> userApiProvider,
            Provider<AppConfig> appConfigProvider,
            Provider<Context> contextProvider,
            Provider<UserLocationParams> userLocationParamsProvider) {
        return new PassengerRemoteSourceFactory(feedbackApiProvider, userApiProvider, appConfigProvider, contextProvider, userLocationParamsProvider);
    }
}
