/*
 * Declares the Dagger component that injects SelectBankActivity, using SelectBankModule for the
 * view and AppComponent for app-wide objects.
 */
package anda.travel.passenger.module.wallet.selectbank.component;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.module.wallet.selectbank.SelectBankActivity;
import anda.travel.scope.ActivityScope;

import dagger.Component;

@Component(modules = SelectBankModule.class, dependencies = AppComponent.class)
@ActivityScope
public interface SelectBankComponent {
    /**
     * Fills the activity's injected fields.
     */
    void inject(SelectBankActivity activity);
}
