package anda.travel.passenger.module.home.controls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeControlsModule_ProvideViewFactory implements Factory<HomeControlsContract.View> {
    private final HomeControlsModule module;

    public HomeControlsModule_ProvideViewFactory(HomeControlsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public HomeControlsContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeControlsContract.View> create(HomeControlsModule module) {
        return new HomeControlsModule_ProvideViewFactory(module);
    }
}
