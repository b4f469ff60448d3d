/*
 * Supplies FeedbackApi to the graph: on each get, a PreferenceHelper is taken from its provider
 * and passed to AppModule.provideFeedbackApi, whose result must be non-null.
 */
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
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  /**
   * Only stores the module and provider; neither is touched until get, so building the factory has
   * no side effects.
   */
  public ProvideFeedbackApiFactory(AppModule module, Provider<PreferenceHelper> preferenceHelperProvider) {
    assert module != null;
    this.module = module;
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public FeedbackApi get() {
    // A null from the module throws NullPointerException with the message shown instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.provideFeedbackApi(preferenceHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackApi> create(AppModule module, Provider<PreferenceHelper> preferenceHelperProvider) {
    return new ProvideFeedbackApiFactory(module, preferenceHelperProvider);
  }
}
