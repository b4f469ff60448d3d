/*
 * Turns a PreferenceHelper into an OrderApi: every get asks the provider for a helper, passes it
 * to AppModule.provideOrderApi and refuses a null result.
 */
package anda.travel.passenger.common;

import anda.travel.passenger.api.OrderApi;
import anda.travel.utils.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds OrderApi through AppModule.provideOrderApi. It holds no cache: each get calls the module
 * again, so PassengerComponent wraps it in DoubleCheck to keep one instance.
 */
public final class ProvideOrderApiFactory implements Factory<OrderApi> {
  private final AppModule module;
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public ProvideOrderApiFactory(AppModule module, Provider<PreferenceHelper> preferenceHelperProvider) {
    assert module != null;
    this.module = module;
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public OrderApi get() {
    // Provider first, then module: an exception thrown by either reaches the caller unchanged, and
    // a null result becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOrderApi(preferenceHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used to build the graph; it does the same as calling the constructor.
   */
  public static Factory<OrderApi> create(AppModule module, Provider<PreferenceHelper> preferenceHelperProvider) {
    return new ProvideOrderApiFactory(module, preferenceHelperProvider);
  }
}
