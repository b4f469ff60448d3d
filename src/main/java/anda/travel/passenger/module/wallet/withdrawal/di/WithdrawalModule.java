/*
 * Supplies the withdrawal view to the component. The view is given to the constructor, and
 * provideView returns that same object on every call.
 */
package anda.travel.passenger.module.wallet.withdrawal.di;

import anda.travel.passenger.module.wallet.withdrawal.WithdrawalContract;

import dagger.Module;
import dagger.Provides;

/**
 * module
 */
@Module
public class WithdrawalModule {

    private WithdrawalContract.WithdrawalView view;

    public WithdrawalModule(WithdrawalContract.WithdrawalView view) {
        this.view = view;
    }

    /**
     * A null view here makes WithdrawalViewFactory throw when the view is requested.
     */
    @Provides
    WithdrawalContract.WithdrawalView provideView() {
        return view;
    }

}
