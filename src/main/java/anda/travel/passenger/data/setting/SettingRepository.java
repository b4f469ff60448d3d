/*
 * Loads the business list from SettingRemoteSource and stores each result in SettingLocalSource,
 * which getBusinesses then reads without a request.
 */
package anda.travel.passenger.data.setting;

import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.setting.local.SettingLocalSource;
import anda.travel.passenger.data.setting.remote.SettingRemoteSource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 设置数据仓库: the businesses (业务) the passenger can order, loaded from the server and kept in
 * memory (AppConfig keeps a copy in prefs).
 */
@Singleton
public class SettingRepository {

    private final SettingLocalSource localSource;
    private final SettingRemoteSource remoteSource;

    @Inject
    public SettingRepository(SettingLocalSource localSource, SettingRemoteSource remoteSource) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    /**
     * The businesses last loaded from the server in this run, without a request; null before the
     * first load. Each load replaces it with a new list instance.
     */
    public List<BusinessEntity> getBusinesses() {
        return localSource.getBusinesses();
    }

    /**
     * Loads the businesses open to this app version, in tab order, and keeps them for
     * getBusinesses.
     */
    public Observable<List<BusinessEntity>> loadBusinessList(String versionCode) {
        // A null server list becomes an empty list before it is saved, so after one successful
        // load getBusinesses returns non-null. The save runs in doOnNext, so it happens only when
        // the caller subscribes. An error skips the save and leaves the previous list in place.
        // Example: if the first load fails, getBusinesses stays null.
        return remoteSource.getBusinessList(versionCode)
                .map(businesses -> businesses != null ? businesses : new ArrayList<BusinessEntity>())
                .doOnNext(localSource::saveBusinesses);
    }
}
