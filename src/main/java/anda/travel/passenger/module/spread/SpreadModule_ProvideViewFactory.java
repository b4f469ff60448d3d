/*
 * Dagger factory that supplies the module's SpreadContract.View. Every get asks the module again,
 * so it returns whatever provideView returns at that moment.
 */
package anda.travel.passenger.module.spread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpreadModule_ProvideViewFactory
    implements Factory<SpreadContract.View> {
  private final SpreadModule module;

  public SpreadModule_ProvideViewFactory(SpreadModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public SpreadContract.View get() {
    // A null view from the module fails here with NullPointerException, before it can reach the
    // presenter constructor.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only forwards to the constructor.
   */
  public static Factory<SpreadContract.View> create(SpreadModule module) {
    return new SpreadModule_ProvideViewFactory(module);
  }
}
