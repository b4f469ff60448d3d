package anda.travel.passenger.data.entity;

import anda.travel.utils.StringUtils;

/**
 * Getters pass through StringUtils.safeString, but direct reads of the public fields get the raw
 * value.
 */
public class BankEntity {
    /**
     * bankName (string): 银行名称 ,
     * logoUrl (string): 银行logo地址
     */
    public String bankName;
    public String logoUrl;

    public String getBankName() {
        return StringUtils.safeString(bankName);
    }

    public String getLogoUrl() {
        return StringUtils.safeString(logoUrl);
    }
}
