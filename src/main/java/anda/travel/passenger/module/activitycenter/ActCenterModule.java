/*
 * Dagger module that hands the fragment, typed as the contract's view, to whatever in the
 * component asks for it.
 */
package anda.travel.passenger.module.activitycenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ActCenterModule {

    /**
     * The fragment handed in from onAttach.
     */
    private final ActCenterContract.View view;

    public ActCenterModule(ActCenterContract.View view) {
        this.view = view;
    }

    @Provides
    ActCenterContract.View provideView() {
        return view;
    }
}
