/*
 * Dagger factory for InterCityApi: each get asks the preference provider for a PreferenceHelper
 * and hands it to InterCityModule.provideInterCityApi, keeping nothing between calls.
 */
package anda.travel.passenger.module.intercity;

import anda.travel.utils.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterCityModule_ProvideInterCityApiFactory implements Factory<InterCityApi> {
    private final InterCityModule module;
    private final Provider<PreferenceHelper> preferenceHelperProvider;

    public InterCityModule_ProvideInterCityApiFactory(InterCityModule module,
                                                      Provider<PreferenceHelper> preferenceHelperProvider) {
        // These asserts act only with Java assertions enabled; otherwise a null module or provider
        // shows up later, on the first get.
        assert module != null;
        this.module = module;
        assert preferenceHelperProvider != null;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    @Override
    public InterCityApi get() {
        // A null service from the module throws NullPointerException with this message instead of
        // reaching the presenter.
        return Preconditions.checkNotNull(
                module.provideInterCityApi(preferenceHelperProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InterCityApi> create(InterCityModule module,
                                               Provider<PreferenceHelper> preferenceHelperProvider) {
        return new InterCityModule_ProvideInterCityApiFactory(module, preferenceHelperProvider);
    }
}
