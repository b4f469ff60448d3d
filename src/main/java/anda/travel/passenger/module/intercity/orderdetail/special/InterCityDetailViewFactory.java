/*
 * Dagger factory over InterCityDetailModule.provideView. Because the binding is not marked
 * @Nullable, get() throws a NullPointerException with a fixed message if the module returns null.
 */
package anda.travel.passenger.module.intercity.orderdetail.special;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterCityDetailViewFactory implements Factory<InterCityDetailContract.View> {
    private final InterCityDetailModule module;

    public InterCityDetailViewFactory(InterCityDetailModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public InterCityDetailContract.View get() {
        // Nothing is cached here: every get() calls provideView again, which returns the same
        // stored view each time.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InterCityDetailContract.View> create(InterCityDetailModule module) {
        return new InterCityDetailViewFactory(module);
    }
}
