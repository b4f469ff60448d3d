/*
 * Dagger factory for the InterCityView held by InterCityModule: every get returns what provideView
 * returns, and a null view throws NullPointerException at that point.
 */
package anda.travel.passenger.module.intercity;

import anda.travel.passenger.module.intercity.contract.InterCityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterCityModule_ProvideViewFactory implements Factory<InterCityView> {
    private final InterCityModule module;

    public InterCityModule_ProvideViewFactory(InterCityModule module) {
        // Checked only when Java assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public InterCityView get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InterCityView> create(InterCityModule module) {
        return new InterCityModule_ProvideViewFactory(module);
    }
}
