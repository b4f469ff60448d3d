package anda.travel.passenger.module.spread;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpreadPresenter_MembersInjector
    implements MembersInjector<SpreadPresenter> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public SpreadPresenter_MembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static MembersInjector<SpreadPresenter> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new SpreadPresenter_MembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(SpreadPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class PreferenceHelper and the preferences field each call
    // preferenceHelperProvider.get(). The component's provider fetches from AppComponent on each
    // call, so the two are the same object only if AppComponent returns one instance.
    BasePresenterMembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider);
    instance.preferences = preferenceHelperProvider.get();
  }

  public static void injectPreferences(
      SpreadPresenter instance, Provider<PreferenceHelper> preferenceHelperProvider) {
    instance.preferences = preferenceHelperProvider.get();
  }
}
