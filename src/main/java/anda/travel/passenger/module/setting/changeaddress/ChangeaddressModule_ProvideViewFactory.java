/*
 * Factory that returns the module's view each time get is called. It is the view provider that
 * DaggerChangeaddressComponent passes to the presenter factory.
 */
package anda.travel.passenger.module.setting.changeaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the module's view to the presenter factory.
 */
public final class ChangeaddressModule_ProvideViewFactory implements Factory<ChangeaddressContract.View> {
    private final ChangeaddressModule module;

    public ChangeaddressModule_ProvideViewFactory(ChangeaddressModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ChangeaddressContract.View get() {
        // A null view throws NullPointerException here with this message, before any presenter is
        // built with it.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChangeaddressContract.View> create(ChangeaddressModule module) {
        return new ChangeaddressModule_ProvideViewFactory(module);
    }
}
