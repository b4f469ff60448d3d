/*
 * Dagger Factory for UserDataSource: each get() pulls a UserApi and a UserLocationParams from
 * their providers, in constructor order, and builds a new source. The two providers are
 * independent, so each decides on its own whether it returns a shared instance.
 */
package anda.travel.passenger.data.user;

import anda.travel.passenger.api.UserApi;
import anda.travel.passenger.data.params.UserLocationParams;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataSourceFactory implements Factory<UserDataSource> {
  private final Provider<UserApi> userApiProvider;
  private final Provider<UserLocationParams> locationParamsProvider;

  public UserDataSourceFactory(Provider<UserApi> userApiProvider,
      Provider<UserLocationParams> locationParamsProvider) {
    // Both asserts run only with assertions enabled; otherwise a null provider fails in get().
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert locationParamsProvider != null;
    this.locationParamsProvider = locationParamsProvider;
  }

  @Override
  public UserDataSource get() {
    return new UserDataSource(userApiProvider.get(), locationParamsProvider.get());
  }

  public static Factory<UserDataSource> create(Provider<UserApi> userApiProvider,
      Provider<UserLocationParams> locationParamsProvider) {
    return new UserDataSourceFactory(userApiProvider, locationParamsProvider);
  }
}
