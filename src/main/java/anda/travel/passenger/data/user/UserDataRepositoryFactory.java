/*
 * Dagger Factory for UserDataRepository: each get() asks the provider for a UserDataSource and
 * wraps it in a new repository.
 */
package anda.travel.passenger.data.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataRepositoryFactory implements Factory<UserDataRepository> {
  private final Provider<UserDataSource> dataSourceProvider;

  public UserDataRepositoryFactory(Provider<UserDataSource> dataSourceProvider) {
    // Only checked with assertions enabled; otherwise a null provider fails in get().
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public UserDataRepository get() {
    return new UserDataRepository(dataSourceProvider.get());
  }

  public static Factory<UserDataRepository> create(Provider<UserDataSource> dataSourceProvider) {
    return new UserDataRepositoryFactory(dataSourceProvider);
  }
}
