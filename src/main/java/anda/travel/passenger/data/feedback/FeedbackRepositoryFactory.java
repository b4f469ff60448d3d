/*
 * Dagger factory that makes a new FeedbackRepository on every get, from the FeedbackApi its
 * provider gives at that moment. It keeps no instance itself.
 */
package anda.travel.passenger.data.feedback;

import anda.travel.passenger.api.FeedbackApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackRepositoryFactory implements Factory<FeedbackRepository> {
  private final Provider<FeedbackApi> feedbackApiProvider;

  public FeedbackRepositoryFactory(Provider<FeedbackApi> feedbackApiProvider) {
    // Checked only when assertions are on; without them a null provider fails later, at get.
    assert feedbackApiProvider != null;
    this.feedbackApiProvider = feedbackApiProvider;
  }

  @Override
  public FeedbackRepository get() {
    return new FeedbackRepository(feedbackApiProvider.get());
  }

  public static Factory<FeedbackRepository> create(Provider<FeedbackApi> feedbackApiProvider) {
    return new FeedbackRepositoryFactory(feedbackApiProvider);
  }
}
