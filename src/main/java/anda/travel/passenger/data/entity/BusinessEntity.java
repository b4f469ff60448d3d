/*
 * Serializable bean for one business type: an open or not-yet-open status code, two string ids and
 * a display label.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 业务类型
 */
public class BusinessEntity implements Serializable {

    /**
     * An unset status reads 0, which matches neither listed code.
     */
    private int status; // 1 已开通，2 暂未开通
    private String entBusiUuid; // 企业业务ID
    private String uuid;
    private String label; // 业务名称

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEntBusiUuid() {
        return entBusiUuid;
    }

    public void setEntBusiUuid(String entBusiUuid) {
        this.entBusiUuid = entBusiUuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
