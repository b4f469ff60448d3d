/*
 * Declares the out-detail injector, scoped to one fragment. It draws the view from
 * RebateExpendOutDetailModule and app-wide objects from AppComponent, and it injects the fragment.
 */
package anda.travel.passenger.module.spread.outdetail;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

/**
 * description : 出账明细详情
 */
@dagger.Component(
        modules = RebateExpendOutDetailModule.class,
        dependencies = AppComponent.class
)
@FragmentScope
public interface RebateExpendOutDetailComponent {
    void inject(RebateExpendOutDetailFragment fragment);
}
