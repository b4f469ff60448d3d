/*
 * Supplies the Dagger bindings this module owns: the Context given to its constructor, one
 * PreferenceHelper built from that Context, and Retrofit service interfaces created through
 * RetrofitUtil.getService. Each API method pairs its interface with a base URL from ApiUrls and
 * the shared PreferenceHelper. Because each is a @Singleton binding built once per component, a
 * service uses the URL that ApiUrls returned when the service was first created.
 */
package anda.travel.passenger.common;

import anda.travel.network.RetrofitUtil;
import anda.travel.passenger.api.ApiUrls;
import anda.travel.passenger.api.CouponApi;
import anda.travel.passenger.api.CouponPayApi;
import anda.travel.passenger.api.FeedbackApi;
import anda.travel.passenger.api.OrderApi;
import anda.travel.passenger.api.UserApi;
import anda.travel.passenger.api.PassengerApi;
import anda.travel.utils.PreferenceHelper;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    /**
     * Set once in the constructor; Application passes itself, so this is the application context.
     */
    private Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    public PreferenceHelper providePreferenceHelper(Context context) {
        return new PreferenceHelper(context);
    }

    /**
     * 乘客反馈接口
     */
    @Provides
    @Singleton
    public FeedbackApi provideFeedbackApi(PreferenceHelper preferenceHelper) {
        return RetrofitUtil.getService(FeedbackApi.class, ApiUrls.getPassBaseUrl(), preferenceHelper);
    }

    /**
     * 乘客资料api
     */
    @Provides
    @Singleton
    public UserApi provideUserApi(PreferenceHelper preferenceHelper) {
        return RetrofitUtil.getService(UserApi.class, ApiUrls.getPassUrl(), preferenceHelper);
    }

    /**
     * 订单api
     */
    @Provides
    @Singleton
    public OrderApi provideOrderApi(PreferenceHelper preferenceHelper) {
        return RetrofitUtil.getService(OrderApi.class, ApiUrls.getTokenOrderUrl(), preferenceHelper);
    }

    /**
     * 钱包api
     */
    @Provides
    @Singleton
    public PassengerApi providePassengerApi(PreferenceHelper preferenceHelper) {
        return RetrofitUtil.getService(PassengerApi.class, ApiUrls.getPassRootUrl(), preferenceHelper);
    }

    /**
     * 优惠卷
     */
    @Provides
    @Singleton
    public CouponApi provideCouponApi(PreferenceHelper preferenceHelper) {
        // Coupons use the token order base URL, while CouponPayApi below uses the pass service
        // URL.
        return RetrofitUtil.getService(CouponApi.class, ApiUrls.getTokenOrderBaseUrl(), preferenceHelper);
    }

    @Provides
    @Singleton
    public CouponPayApi provideCouponPayApi(PreferenceHelper preferenceHelper) {
        return RetrofitUtil.getService(CouponPayApi.class, ApiUrls.getPassServiceUrl(), preferenceHelper);
    }
}
