/*
 * Dagger factory: each get returns the module's single view instance and rejects null, because the
 * provides method is not marked nullable.
 */
package anda.travel.passenger.module.activitycenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the module's view to the presenter factory.
 */
public final class ActCenterModule_ProvideViewFactory implements Factory<ActCenterContract.View> {
    private final ActCenterModule module;

    public ActCenterModule_ProvideViewFactory(ActCenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ActCenterContract.View get() {
        // A null here means the module was built with a null view; checkNotNull turns that into an
        // immediate NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ActCenterContract.View> create(ActCenterModule module) {
        return new ActCenterModule_ProvideViewFactory(module);
    }
}
