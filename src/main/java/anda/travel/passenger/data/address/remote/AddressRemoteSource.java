/*
 * Thin pass-through to FeedbackApi for reading and saving addresses. Both methods return the API's
 * Observable unchanged and add no caching, threading or error handling.
 */
package anda.travel.passenger.data.address.remote;

import anda.travel.passenger.api.FeedbackApi;
import anda.travel.passenger.data.entity.AddressEntity;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * The passenger's saved addresses on the server.
 */
@Singleton
public class AddressRemoteSource {

    private final FeedbackApi feedbackApi;

    @Inject
    public AddressRemoteSource(FeedbackApi feedbackApi) {
        this.feedbackApi = feedbackApi;
    }

    public Observable<ArrayList<AddressEntity>> getAddressList() {
        return feedbackApi.getAddressList();
    }

    /**
     * params goes to the API as given; its keys and value types are not checked here.
     */
    public Observable<String> saveAddress(HashMap<String, Object> params) {
        return feedbackApi.saveAddress(params);
    }
}
