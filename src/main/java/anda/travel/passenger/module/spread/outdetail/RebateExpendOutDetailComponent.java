package anda.travel.passenger.module.spread.outdetail;

import anda.travel.passenger.common.AppComponent;
import anda.travel.scope.FragmentScope;

/**
 * description : 出账明细详情
 */
@a.b_2(
        a = RebateExpendOutDetailModule.class,
        b = AppComponent.class
)
@FragmentScope
public interface RebateExpendOutDetailComponent {
    /**
     * The only entry point. It fills the fragment's injected presenter.
     */
    void inject(RebateExpendOutDetailFragment fragment);
}
