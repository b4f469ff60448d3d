package anda.travel.passenger.data.setting.local;

import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.utils.PreferenceHelper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The settings kept on the device: the business list of this run in memory, and a copy of the
 * last one loaded in prefs.
 */
@Singleton
public class SettingLocalSource {

    private static final String KEY_BUSINESSES = "SettingLocalSource#BUSINESSES";

    /**
     * Set by SettingLocalSourceMembersInjector.
     */
    @Inject
    PreferenceHelper preferenceHelper;

    private volatile List<BusinessEntity> businesses;

    @Inject
    public SettingLocalSource() {
    }

    /**
     * The list saved in this run; null before the first save.
     */
    public List<BusinessEntity> getBusinesses() {
        return businesses;
    }

    public void saveBusinesses(List<BusinessEntity> businesses) {
        this.businesses = businesses;
        preferenceHelper.put(KEY_BUSINESSES, businesses);
    }

    /**
     * The list last saved, in this run or an earlier one; null if none was ever saved.
     */
    public List<BusinessEntity> getSavedBusinesses() {
        List<BusinessEntity> current = businesses;
        return current != null ? current : preferenceHelper.getList(KEY_BUSINESSES, BusinessEntity.class);
    }
}
