/*
 * Gives ChangeaddressFragment its presenter when the component injects it. The provider is kept
 * from construction and asked once per injection.
 */
package anda.travel.passenger.module.setting.changeaddress;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's presenter from the provider.
 */
public final class ChangeaddressFragment_MembersInjector implements MembersInjector<ChangeaddressFragment> {
    private final Provider<ChangeaddressPresenter> presenterProvider;

    public ChangeaddressFragment_MembersInjector(Provider<ChangeaddressPresenter> presenterProvider) {
        // Checked only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChangeaddressFragment> create(Provider<ChangeaddressPresenter> presenterProvider) {
        return new ChangeaddressFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChangeaddressFragment instance) {
        // A null fragment is refused before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // With the component shown, each get builds a new presenter, so injecting twice replaces
        // the first presenter.
        instance.presenter = presenterProvider.get();
    }
}
