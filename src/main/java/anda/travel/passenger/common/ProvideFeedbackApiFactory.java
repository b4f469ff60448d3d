package anda.travel.passenger.common;

import anda.travel.passenger.api.FeedbackApi;
import anda.travel.utils.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds FeedbackApi through AppModule.provideFeedbackApi. It holds no cache: each get calls the module
 * again, so PassengerComponent wraps it in DoubleCheck to keep one instance.
 */
public final class ProvideFeedbackApiFactory implements Factory<FeedbackApi> {
  private final AppModule module;
  private final Provider<PreferenceHelper> apiToolProvider;

  public ProvideFeedbackApiFactory(AppModule module, Provider<PreferenceHelper> apiToolProvider) {
    assert module != null;
    this.module = module;
    assert apiToolProvider != null;
    this.apiToolProvider = apiToolProvider;
  }

  @Override
  public FeedbackApi get() {
    return Preconditions.checkNotNull(
        module.provideFeedbackApi(apiToolProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackApi> create(AppModule module, Provider<PreferenceHelper> apiToolProvider) {
    return new ProvideFeedbackApiFactory(module, apiToolProvider);
  }
}
