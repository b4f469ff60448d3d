/*
 * Provides the withdrawal view from a WithdrawalModule. Each get() calls module.provideView() and
 * rejects null with a NullPointerException, so a module built with a null view fails when the view
 * is first requested rather than when the module is created.
 */
package anda.travel.passenger.module.wallet.withdrawal.di;

import anda.travel.passenger.module.wallet.withdrawal.WithdrawalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawalViewFactory implements Factory<WithdrawalContract.WithdrawalView> {
  private final WithdrawalModule module;

  @Override
  public WithdrawalContract.WithdrawalView get() {
    return provideView();
  }

  public WithdrawalViewFactory(WithdrawalModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public WithdrawalContract.WithdrawalView provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawalContract.WithdrawalView> create(WithdrawalModule module) {
    return new WithdrawalViewFactory(module);
  }
}
