/*
 * Holds the injected UserDataSource and has no methods besides its constructor, so its whole state
 * is that one reference.
 */
package anda.travel.passenger.data.user;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 乘客资料仓库 (AppComponent.provideUserDataRepository) over UserDataSource.
 */
@Singleton
public class UserDataRepository {

    private final UserDataSource dataSource;

    @Inject
    public UserDataRepository(UserDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
