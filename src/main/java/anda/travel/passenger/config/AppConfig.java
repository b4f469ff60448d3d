/*
 * Holds constants sent with requests and serves the business list, preferring the list
 * SettingRepository has now and falling back to a copy in PreferenceHelper. The copy is written
 * when a new list object appears and is read from prefs at most once per AppConfig, so all readers
 * go through getBusinesses.
 */
package anda.travel.passenger.config;

import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.setting.SettingRepository;
import anda.travel.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's fixed identity (request-signing key and app id) and the businesses (业务) the
 * passenger can order.
 */
@Singleton
public class AppConfig {

    /**
     * The key signs every HTTP request (RetrofitRequestTool); the app id goes with every request
     * and in every socket frame header.
     */
    public static final String key = "rideapp-passenger-key";
    public static final String APP_ID = "rideapp-passenger";

    /**
     * Prefs key for the saved copy of the business list.
     */
    private static final String KEY_BUSINESSES = "app_config_businesses";

    private final PreferenceHelper preferenceHelper;
    private final SettingRepository settingRepository;
    /**
     * The list instance last copied to prefs, so a copy is written only when the settings load a
     * new list.
     */
    private List<BusinessEntity> savedFrom;
    /**
     * The list read back from prefs, cached after the first fallback.
     */
    private List<BusinessEntity> savedBusinesses;

    @Inject
    public AppConfig(PreferenceHelper preferenceHelper, SettingRepository settingRepository) {
        this.preferenceHelper = preferenceHelper;
        this.settingRepository = settingRepository;
    }

    /**
     * The businesses in tab order, as the settings last loaded them from the server. A copy is kept
     * in prefs, so a screen opened before the next load (after a restart, say) still gets the
     * last known list. Empty, never null, when nothing was ever loaded.
     */
    public synchronized List<BusinessEntity> getBusinesses() {
        List<BusinessEntity> current = settingRepository.getBusinesses();
        // A null or empty list from the settings counts as not loaded and never overwrites the
        // saved copy.
        if (current != null && !current.isEmpty()) {
            // Compared by identity, not contents: an equal list in a new object is written again,
            // while changes made inside the same object are not.
            if (current != savedFrom) {
                savedFrom = current;
                preferenceHelper.put(KEY_BUSINESSES, current);
            }
            return current;
        }
        if (savedBusinesses == null) {
            List<BusinessEntity> saved = preferenceHelper.getList(KEY_BUSINESSES, BusinessEntity.class);
            savedBusinesses = saved == null ? new ArrayList<BusinessEntity>() : saved;
        }
        return savedBusinesses;
    }
}
