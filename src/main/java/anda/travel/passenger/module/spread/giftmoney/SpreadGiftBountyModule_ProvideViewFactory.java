/*
 * Wraps SpreadGiftBountyModule.provideView as a Factory. Every get returns the module's stored
 * view, and a null view throws a NullPointerException with the message below because the binding
 * is not marked @Nullable.
 */
package anda.travel.passenger.module.spread.giftmoney;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpreadGiftBountyModule_ProvideViewFactory implements Factory<SpreadGiftBountyContract.View> {
  private final SpreadGiftBountyModule module;

  public SpreadGiftBountyModule_ProvideViewFactory(SpreadGiftBountyModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SpreadGiftBountyContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpreadGiftBountyContract.View> create(SpreadGiftBountyModule module) {
    return new SpreadGiftBountyModule_ProvideViewFactory(module);
  }
}
