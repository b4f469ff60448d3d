/*
 * Dagger members injector for PersonPresenter. It keeps one provider for the preference helper
 * and, on each injection, passes that provider together with the presenter to
 * BasePresenterMembersInjector, which fills the field declared on the base presenter.
 */
package anda.travel.passenger.module.person;

import anda.travel.passenger.common.BasePresenterMembersInjector;
import anda.travel.utils.PreferenceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the shared preference helper into a PersonPresenter through BasePresenterMembersInjector, because
 * the presenter declares no injected fields of its own.
 */
public final class PersonPresenterMembersInjector
    implements MembersInjector<PersonPresenter> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public PersonPresenterMembersInjector(Provider<PreferenceHelper> preferenceHelperProvider) {
    assert preferenceHelperProvider != null;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  /**
   * Static factory that does the same as the constructor, so callers can obtain the injector
   * through the MembersInjector interface.
   */
  public static MembersInjector<PersonPresenter> create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new PersonPresenterMembersInjector(preferenceHelperProvider);
  }

  @Override
  public void injectMembers(PersonPresenter instance) {
    // Rejects a null target before the provider is touched, so a failed call leaves the provider
    // unused.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is handed over rather than a value, so the base injector decides when to
    // call get.
    BasePresenterMembersInjector.injectPreferenceHelper(instance, preferenceHelperProvider);
  }
}
