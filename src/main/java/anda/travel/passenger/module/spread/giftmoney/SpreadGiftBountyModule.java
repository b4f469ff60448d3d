/*
 * Dagger module that supplies the fragment passed to its constructor as the screen's
 * Contract.View, which the presenter's constructor receives.
 */
package anda.travel.passenger.module.spread.giftmoney;

import dagger.Module;
import dagger.Provides;

@Module
public class SpreadGiftBountyModule {

    private SpreadGiftBountyContract.View view;

    public SpreadGiftBountyModule(SpreadGiftBountyContract.View view) {
        this.view = view;
    }

    @Provides
    SpreadGiftBountyContract.View provideView() {
        return view;
    }
}
