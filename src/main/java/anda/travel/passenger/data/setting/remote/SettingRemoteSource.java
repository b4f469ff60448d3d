/*
 * Fetches the business list through FeedbackApi for a version code. The observable comes straight
 * from the api with no mapping, so a null list or an error reaches SettingRepository unchanged.
 */
package anda.travel.passenger.data.setting.remote;

import anda.travel.passenger.api.FeedbackApi;
import anda.travel.passenger.data.entity.BusinessEntity;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * The server side of the settings.
 */
@Singleton
public class SettingRemoteSource {

    private final FeedbackApi feedbackApi;

    @Inject
    public SettingRemoteSource(FeedbackApi feedbackApi) {
        this.feedbackApi = feedbackApi;
    }

    /**
     * The businesses open to this app version, in tab order.
     */
    public Observable<List<BusinessEntity>> getBusinessList(String versionCode) {
        return feedbackApi.getBusinessList(versionCode);
    }
}
