/*
 * Keeps the injected UserApi and UserLocationParams in final fields; the class has no methods, so
 * neither field is read here.
 */
package anda.travel.passenger.data.user;

import anda.travel.passenger.api.UserApi;
import anda.travel.passenger.data.params.UserLocationParams;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 乘客资料远程数据源 over UserApi; it makes no request.
 */
@Singleton
public class UserDataSource {

    private final UserApi userApi;
    private final UserLocationParams locationParams;

    @Inject
    public UserDataSource(UserApi userApi, UserLocationParams locationParams) {
        this.userApi = userApi;
        this.locationParams = locationParams;
    }
}
