/*
 * Wraps the module's provideView as a Dagger factory, so the component can pass the view into the
 * presenter factory.
 */
package anda.travel.passenger.module.spread.outdetail;

import dagger.internal.Preconditions;

public final class RebateExpendOutDetailModule_ProvideViewFactory implements dagger.internal.Factory<RebateExpendOutDetailContract.View> {
    private final RebateExpendOutDetailModule module;

    public RebateExpendOutDetailModule_ProvideViewFactory(RebateExpendOutDetailModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RebateExpendOutDetailContract.View get() {
        // A null view from the module fails here with a NullPointerException and never reaches the
        // presenter constructor.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<RebateExpendOutDetailContract.View> create(RebateExpendOutDetailModule module) {
        return new RebateExpendOutDetailModule_ProvideViewFactory(module);
    }
}
