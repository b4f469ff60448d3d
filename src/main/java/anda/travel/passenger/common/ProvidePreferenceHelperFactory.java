/*
 * Supplies the PreferenceHelper that the API factories in this package take, by passing the
 * Context from its provider to AppModule.providePreferenceHelper. get and createPreferenceHelper
 * return the same object, typed as Object by get and as PreferenceHelper by
 * createPreferenceHelper.
 */
package anda.travel.passenger.common;

import anda.travel.utils.PreferenceHelper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds PreferenceHelper through AppModule.providePreferenceHelper with the provider's Context. It holds
 * no cache, so every get calls the module again.
 */
public final class ProvidePreferenceHelperFactory implements Factory {
  private final AppModule module;
  private final Provider<Context> contextProvider;

    /**
     * Delegates to createPreferenceHelper, so the raw Factory and the typed method share one code
     * path.
     */
    @Override
    public Object get() {
        return createPreferenceHelper();
    }

    /**
     * Holds the Context provider, not a Context; the provider is asked again on every call.
     */
    public ProvidePreferenceHelperFactory(AppModule module, Provider<Context> contextProvider) {
       assert module != null;
    this.module = module;
       assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public PreferenceHelper createPreferenceHelper() {  
    // A null from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.providePreferenceHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceHelper> create(AppModule module, Provider<Context> contextProvider) {  
    return new ProvidePreferenceHelperFactory(module, contextProvider);
  }
}
