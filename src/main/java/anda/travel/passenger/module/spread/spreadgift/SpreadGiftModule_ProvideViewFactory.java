/*
 * Supplies the view held by a SpreadGiftModule and asks the module again on every get.
 */
package anda.travel.passenger.module.spread.spreadgift;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpreadGiftModule_ProvideViewFactory implements Factory<SpreadGiftContract.View> {
  private final SpreadGiftModule module;

  public SpreadGiftModule_ProvideViewFactory(SpreadGiftModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SpreadGiftContract.View get() {
    // A module built with a null view fails here with a NullPointerException instead of passing
    // null into the presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpreadGiftContract.View> create(SpreadGiftModule module) {
    return new SpreadGiftModule_ProvideViewFactory(module);
  }
}
