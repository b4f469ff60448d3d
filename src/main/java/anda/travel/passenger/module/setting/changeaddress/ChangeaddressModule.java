/*
 * Dagger module that hands the fragment, as the contract view, to whatever needs
 * ChangeaddressContract.View.
 */
package anda.travel.passenger.module.setting.changeaddress;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangeaddressModule {

    /**
     * The fragment handed in from onAttach.
     */
    private final ChangeaddressContract.View view;

    public ChangeaddressModule(ChangeaddressContract.View view) {
        this.view = view;
    }

    @Provides
    ChangeaddressContract.View provideView() {
        return view;
    }
}
