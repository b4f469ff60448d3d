/*
 * Dagger module that holds the screen's view, given by the activity, and exposes it to the graph
 * as SelectBankContract.View.
 */
package anda.travel.passenger.module.wallet.selectbank.component;

import anda.travel.passenger.module.wallet.selectbank.SelectBankContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectBankModule {

    /**
     * Set once in the constructor; a null here is caught later, when the view is provided.
     */
    private SelectBankContract.View view;

    public SelectBankModule(SelectBankContract.View view) {
        this.view = view;
    }

    /**
     * Supplies that view as the presenter's View.
     */
    @Provides
    SelectBankContract.View provideView() {
        return view;
    }
}
