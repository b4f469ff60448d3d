/*
 * Declares the activity-scoped component for the withdrawal screen; it combines WithdrawalModule
 * with bindings exposed by AppComponent and is implemented by DaggerWithdrawalComponent.
 */
package anda.travel.passenger.module.wallet.withdrawal.di;

import anda.travel.scope.ActivityScope;
import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.module.wallet.withdrawal.WithdrawalActivity;

import dagger.Component;

/**
 * component
 */
@Component(
        modules = WithdrawalModule.class,
        dependencies = AppComponent.class
)
@ActivityScope
public interface WithdrawalComponent {
    /**
     * Sets the activity's injected fields and returns nothing.
     */
    void inject(WithdrawalActivity activity);

}
