/*
 * Adapts the module's provideView into a Factory for the component's view binding.
 */
package anda.travel.passenger.module.spread.RebateExpend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RebateExpendModule_ProvideViewFactory
        implements Factory<RebateExpendContract.View> {
    private final RebateExpendModule module;

    public RebateExpendModule_ProvideViewFactory(RebateExpendModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RebateExpendContract.View get() {
        // A null view stored in the module, for example from new RebateExpendModule(null), fails
        // here with NullPointerException when the presenter is built.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RebateExpendContract.View> create(
            RebateExpendModule module) {
        return new RebateExpendModule_ProvideViewFactory(module);
    }
}
