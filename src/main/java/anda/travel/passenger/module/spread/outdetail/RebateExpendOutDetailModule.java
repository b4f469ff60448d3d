package anda.travel.passenger.module.spread.outdetail;

/**
 * description : 出账明细详情
 */
@dagger.Module
public class RebateExpendOutDetailModule {
    /**
     * The same fragment given at build time is handed out for every request.
     */
    private RebateExpendOutDetailContract.View2 view;

    public RebateExpendOutDetailModule(RebateExpendOutDetailContract.View2 view) {
        this.view = view;
    }

    @dagger.Provides
    RebateExpendOutDetailContract.View2 provideView() {
        return view;
    }

}
