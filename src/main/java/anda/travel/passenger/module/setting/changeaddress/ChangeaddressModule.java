package anda.travel.passenger.module.setting.changeaddress;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangeaddressModule {

    /**
     * The fragment handed in from onAttach.
     */
    private final ChangeaddressContract.View2 view;

    public ChangeaddressModule(ChangeaddressContract.View2 view) {
        this.view = view;
    }

    @Provides
    ChangeaddressContract.View2 provideView() {
        return view;
    }
}
