/*
 * Declares the injector for RebateExpendFragment, built from RebateExpendModule plus what
 * AppComponent exposes, under the fragment scope.
 */
package anda.travel.passenger.module.spread.RebateExpend;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

import dagger.Component;

@Component(modules = RebateExpendModule.class,
        dependencies = AppComponent.class)
@FragmentScope
public interface RebateExpendComponent {

    void inject(RebateExpendFragment fragment);
}
