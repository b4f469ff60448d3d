package anda.travel.passenger.api;

/**
 * 乘客资料接口, relative to /api/pass/. Its only consumer, data.user.UserDataSource, is not in the
 * tree yet, so no endpoint is declared here; add each one with the call that needs it.
 */
public interface UserApi {
}
