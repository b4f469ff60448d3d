/*
 * Activity-scoped component that injects both the spread-gift activity and fragment, combining
 * SpreadGiftModule with AppComponent.
 */
package anda.travel.passenger.module.spread.spreadgift;

import anda.travel.scope.ActivityScope;
import anda.travel.passenger.common.AppComponent;

import dagger.Component;

@ActivityScope
@Component(modules = SpreadGiftModule.class,dependencies = AppComponent.class)
public interface SpreadGiftComponent {

    void inject(SpreadGiftActivity activity);
    void inject(SpreadGiftFragment fragment);

}
