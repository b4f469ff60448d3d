/*
 * Turns ChildOfflineModule.provideView into a Factory for the contract view. The presenter factory
 * draws the view from it.
 */
package anda.travel.passenger.module.myoffline.childoffline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChildOfflineModule_ProvideViewFactory
    implements Factory<ChildOfflineContract.View> {
  private final ChildOfflineModule module;

  public ChildOfflineModule_ProvideViewFactory(ChildOfflineModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Each get calls the module again. A null view from the module makes Preconditions.checkNotNull
   * throw NullPointerException with the given message instead of passing null on.
   */
  @Override
  public ChildOfflineContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChildOfflineContract.View> create(ChildOfflineModule module) {
    return new ChildOfflineModule_ProvideViewFactory(module);
  }
}
