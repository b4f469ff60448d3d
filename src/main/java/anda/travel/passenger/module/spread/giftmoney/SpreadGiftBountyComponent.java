/*
 * Dagger component for the screen that combines SpreadGiftBountyModule with AppComponent bindings
 * to fill the fragment's injected fields, in fragment scope.
 */
package anda.travel.passenger.module.spread.giftmoney;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@Component(modules = {SpreadGiftBountyModule.class},dependencies = AppComponent.class)
@FragmentScope
public interface SpreadGiftBountyComponent {
    void inject(SpreadGiftBountyFragment fragment);
}
