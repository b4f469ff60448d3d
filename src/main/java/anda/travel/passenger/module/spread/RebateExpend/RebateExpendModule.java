package anda.travel.passenger.module.spread.RebateExpend;

import dagger.Module;
import dagger.Provides;

@Module
public class RebateExpendModule {

    private RebateExpendContract.View2 view;

    /**
     * The fragment itself is the view. provideView returns this same instance on every call.
     */
    public RebateExpendModule(RebateExpendContract.View2 view) {
        this.view = view;
    }

    @Provides
    RebateExpendContract.View2 provideView() {

        return view;
    }
}
