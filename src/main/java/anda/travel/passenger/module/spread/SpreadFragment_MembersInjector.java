/*
 * Injects a SpreadFragment by setting its presenter field from the provider. injectMembers rejects
 * a null fragment, while the static injectPresenter sets the field on the given instance without
 * that check.
 */
package anda.travel.passenger.module.spread;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpreadFragment_MembersInjector
    implements MembersInjector<SpreadFragment> {
  private final Provider<SpreadPresenter> presenter;

  public SpreadFragment_MembersInjector(Provider<SpreadPresenter> presenter) {
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<SpreadFragment> create(
      Provider<SpreadPresenter> presenter) {
    return new SpreadFragment_MembersInjector(presenter);
  }

  @Override
  public void injectMembers(SpreadFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh value from the provider, which in DaggerSpreadComponent builds a new
    // presenter.
    instance.presenter = presenter.get();
  }

  public static void injectPresenter(
      SpreadFragment instance, Provider<SpreadPresenter> presenter) {
    instance.presenter = presenter.get();
  }
}
