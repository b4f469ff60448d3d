/*
 * Dagger Factory for SettingRemoteSource: each get() takes the FeedbackApi its provider returns
 * and wraps it in a new source.
 */
package anda.travel.passenger.data.setting.remote;

import anda.travel.passenger.api.FeedbackApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingRemoteSourceFactory implements Factory<SettingRemoteSource> {
  private final Provider<FeedbackApi> feedbackApiProvider;

  public SettingRemoteSourceFactory(Provider<FeedbackApi> feedbackApiProvider) {
    // Checked only with assertions enabled; otherwise a null provider fails in get().
    assert feedbackApiProvider != null;
    this.feedbackApiProvider = feedbackApiProvider;
  }

  @Override
  public SettingRemoteSource get() {
    return new SettingRemoteSource(feedbackApiProvider.get());
  }

  public static Factory<SettingRemoteSource> create(Provider<FeedbackApi> feedbackApiProvider) {
    return new SettingRemoteSourceFactory(feedbackApiProvider);
  }
}
