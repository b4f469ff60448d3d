/*
 * Dagger factory that builds an AddressRemoteSource from a FeedbackApi provider.
 */
package anda.travel.passenger.data.address.remote;

import anda.travel.passenger.api.FeedbackApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRemoteSourceFactory implements Factory<AddressRemoteSource> {
  private final Provider<FeedbackApi> feedbackApiProvider;

  public AddressRemoteSourceFactory(Provider<FeedbackApi> feedbackApiProvider) {
    // Checked only when assertions are enabled.
    assert feedbackApiProvider != null;
    this.feedbackApiProvider = feedbackApiProvider;
  }

  @Override
  public AddressRemoteSource get() {
    // Makes a new instance on every call; the @Singleton scope on the class is not applied in this
    // factory.
    return new AddressRemoteSource(feedbackApiProvider.get());
  }

  public static Factory<AddressRemoteSource> create(Provider<FeedbackApi> feedbackApiProvider) {
    return new AddressRemoteSourceFactory(feedbackApiProvider);
  }
}
