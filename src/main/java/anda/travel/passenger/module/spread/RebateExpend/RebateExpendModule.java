/*
 * Supplies the RebateExpendContract.View handed to its constructor, so the presenter receives the
 * fragment that built the module.
 */
package anda.travel.passenger.module.spread.RebateExpend;

import dagger.Module;
import dagger.Provides;

@Module
public class RebateExpendModule {

    private RebateExpendContract.View view;

    public RebateExpendModule(RebateExpendContract.View view) {
        this.view = view;
    }

    @Provides
    RebateExpendContract.View provideView() {

        return view;
    }
}
