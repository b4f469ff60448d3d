/*
 * Sets SpreadGiftFragment's presenter field from the presenter provider, calling get once per
 * injection. That provider builds a fresh presenter each time, bound to the module's view.
 */
package anda.travel.passenger.module.spread.spreadgift;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpreadGiftFragment_MembersInjector implements MembersInjector<SpreadGiftFragment> {

    private final Provider<SpreadGiftPresenter> presenterProvider;

    public SpreadGiftFragment_MembersInjector(Provider<SpreadGiftPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SpreadGiftFragment instance) {
        // A null fragment throws before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<SpreadGiftFragment> create(
            Provider<SpreadGiftPresenter> presenterProvider) {
        return new SpreadGiftFragment_MembersInjector(presenterProvider);
    }

    /**
     * Sets the same single field for callers that inject members one at a time.
     */
    public static void injectPresenter(
            SpreadGiftFragment instance, Provider<SpreadGiftPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
