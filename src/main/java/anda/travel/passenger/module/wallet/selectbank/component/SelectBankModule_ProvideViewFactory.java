/*
 * Dagger factory that wraps SelectBankModule.provideView so the component can pass the view to
 * SelectBankPresenter_Factory as a Provider.
 */
package anda.travel.passenger.module.wallet.selectbank.component;

import anda.travel.passenger.module.wallet.selectbank.SelectBankContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the module's View to the presenter factory.
 */
public final class SelectBankModule_ProvideViewFactory implements Factory<SelectBankContract.View> {
    private final SelectBankModule module;


    public SelectBankModule_ProvideViewFactory(SelectBankModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SelectBankContract.View get() {
        // Calls the module each time; a null view throws here, with a message, instead of being
        // passed to the presenter.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SelectBankContract.View> create(SelectBankModule module) {
        return new SelectBankModule_ProvideViewFactory(module);
    }
}
