/*
 * Sets the fragment's presenter field, its single injected member, from a provider.
 */
package anda.travel.passenger.module.spread.RebateExpend;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RebateExpendFragment_MembersInjector
    implements MembersInjector<RebateExpendFragment> {
  private final Provider<RebateExpendPresenter> presenterProvider;

  public RebateExpendFragment_MembersInjector(Provider<RebateExpendPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RebateExpendFragment> create(
      Provider<RebateExpendPresenter> presenterProvider) {
    return new RebateExpendFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RebateExpendFragment instance) {
    // The instance method rejects a null fragment with a message, while the static overload below
    // has no check and fails on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectMembers(
      RebateExpendFragment instance, Provider<RebateExpendPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
