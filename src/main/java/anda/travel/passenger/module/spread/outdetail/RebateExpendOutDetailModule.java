/*
 * Supplies the view to the component: the fragment passes itself to the constructor, and
 * provideView returns that same instance.
 */
package anda.travel.passenger.module.spread.outdetail;

/**
 * description : 出账明细详情
 */
@dagger.Module
public class RebateExpendOutDetailModule {
    private RebateExpendOutDetailContract.View view;

    public RebateExpendOutDetailModule(RebateExpendOutDetailContract.View view) {
        this.view = view;
    }

    @dagger.Provides
    RebateExpendOutDetailContract.View provideView() {
        return view;
    }

}
