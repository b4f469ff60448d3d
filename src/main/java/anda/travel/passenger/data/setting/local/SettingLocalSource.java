/*
 * Keeps the business list in a field for the current process only; nothing here writes it to
 * PreferenceHelper, so the list is null again on each launch.
 */
package anda.travel.passenger.data.setting.local;

import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.utils.PreferenceHelper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The settings kept on the device: the business list of this run, in memory.
 */
@Singleton
public class SettingLocalSource {

    /**
     * Set by SettingLocalSourceMembersInjector.
     */
    @Inject
    PreferenceHelper preferenceHelper;

    /**
     * Volatile so that a list saved on one thread is seen by readers on another; the list is
     * stored by reference.
     */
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
    }
}
