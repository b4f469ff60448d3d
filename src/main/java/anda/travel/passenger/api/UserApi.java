package anda.travel.passenger.api;

/**
 * 乘客资料接口, relative to /api/pass/. UserDataSource holds it; no code calls an endpoint, so
 * none is declared.
 */
public interface UserApi {
}
