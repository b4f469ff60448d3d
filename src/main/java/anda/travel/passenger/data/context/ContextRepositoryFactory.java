/*
 * Dagger factory that makes a ContextRepository from a Context provider, creating a fresh
 * repository on each get.
 */
package anda.travel.passenger.data.context;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextRepositoryFactory implements Factory<ContextRepository> {
  private final Provider<Context> contextProvider;

  public ContextRepositoryFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextRepository get() {
    // Reads the provider on every call, so each repository holds whatever Context the provider
    // returns at that moment.
    return new ContextRepository(contextProvider.get());
  }

  public static Factory<ContextRepository> create(Provider<Context> contextProvider) {
    return new ContextRepositoryFactory(contextProvider);
  }
}
