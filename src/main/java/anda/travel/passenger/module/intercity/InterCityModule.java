/*
 * Dagger module for the inter-city screen. It hands out the view passed to its constructor. It
 * also builds InterCityApi through RetrofitUtil against ApiUrls.getPassRootUrl(), taking the
 * PreferenceHelper from the graph.
 */
package anda.travel.passenger.module.intercity;

import anda.travel.network.RetrofitUtil;
import anda.travel.passenger.api.ApiUrls;
import anda.travel.passenger.module.intercity.contract.InterCityView;
import anda.travel.utils.PreferenceHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class InterCityModule {

    private final InterCityView view;

    public InterCityModule(InterCityView view) {
        this.view = view;
    }

    @Provides
    InterCityView provideView() {
        return view;
    }

    /**
     * 城际拼车接口, signed with the app's preferences like the APIs of AppModule.
     */
    @Provides
    InterCityApi provideInterCityApi(PreferenceHelper preferenceHelper) {
        return RetrofitUtil.getService(InterCityApi.class, ApiUrls.getPassRootUrl(), preferenceHelper);
    }
}
