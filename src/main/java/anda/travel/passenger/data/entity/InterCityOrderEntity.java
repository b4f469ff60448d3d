/*
 * Collects the fields of one intercity order into a Serializable bean: the actual name, mobile and
 * count, origin and destination places, trip options, the earlyStart and lateStart bounds, and
 * coupon ids. Every setter stores its argument unchanged and every getter returns it unchanged. No
 * method checks, derives or links any value, so consistency between fields (origin versus dest,
 * earlyStart versus lateStart, the two coupon fields) is left to the code that fills and reads the
 * object. Because it uses default Java serialization, adding, renaming or retyping a field changes
 * the serialized form.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * Every primitive field (the ints, doubles and longs) reads 0 until its setter runs, so an unset
 * field cannot be told apart from an explicit zero.
 */
public class InterCityOrderEntity implements Serializable {
    private String orderUuid;
    private String classesUuid;
    private String remark;

    private String adcode;
    private String actualName;
    private String actualMobile;
    /**
     * actualNum is an int, so an order built without calling setActualNum reports 0 rather than an
     * absent count.
     */
    private int actualNum;

    /**
     * The origin fields mirror the dest fields one for one (adcode, lng, lat, text, city, title,
     * poi). Each is set on its own, and nothing validates the coordinates or keeps originCity
     * consistent with originAdcode.
     */
    private String originAdcode;
    private double originLng;
    private double originLat;
    private String origin;
    private String originCity;
    private String originTitle;
    private String originPoi;

    /**
     * Dest coordinates are independent of the origin ones; if neither pair is set, both points sit
     * at 0.0, 0.0 and look identical.
     */
    private String destAdcode;
    private double destLng;
    private double destLat;
    private String dest;
    private String destCity;
    private String destTitle;
    private String destPoi;

    private int typeSelf;
    private String vehLvUuid;
    private int source;// 订单来源
    private int deviceTyp;// 设备类型
    private int typeTrip;// 行程类型
    /**
     * These lng and lat values are separate from originLng, originLat, destLng and destLat, and
     * setting one pair never updates another.
     */
    private double lng; // 经度值
    private double lat; // 纬度值
    private String appVersion; // 应用版本号
    /**
     * tripType and typeTrip are two distinct int fields with their own accessors, so a value
     * stored in one is not visible through the other's getter.
     */
    private int tripType;
    /**
     * earlyStart and lateStart are raw longs with no unit conversion and no check that earlyStart
     * is not after lateStart.
     */
    private long earlyStart;
    private long lateStart;

    /**
     * originUuid and destUuid are stored alongside the origin and dest text fields, and nothing
     * ties them together.
     */
    private String originUuid;
    private String destUuid;
    private String businessType;

    /**
     * couponUuid and counponUuid are separate fields: for example, after setCouponUuid("a") the
     * call getCounponUuid() still returns null, so code that fills one and reads the other sees
     * nothing.
     */
    private String couponUuid;//优惠券id
    private String counponUuid;
    /**
     * status is boxed, so it reads null until setStatus is called, and unboxing it to int before
     * then throws NullPointerException.
     */
    private Integer status;

    /**
     * isCity is a plain int with no range check, so any value passed to setIsCity is kept as
     * given.
     */
    private int isCity;

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getClassesUuid() {
        return classesUuid;
    }

    public void setClassesUuid(String classesUuid) {
        this.classesUuid = classesUuid;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getActualName() {
        return actualName;
    }

    public void setActualName(String actualName) {
        this.actualName = actualName;
    }

    public String getActualMobile() {
        return actualMobile;
    }

    public void setActualMobile(String actualMobile) {
        this.actualMobile = actualMobile;
    }

    public int getActualNum() {
        return actualNum;
    }

    public void setActualNum(int actualNum) {
        this.actualNum = actualNum;
    }

    public String getOriginAdcode() {
        return originAdcode;
    }

    public void setOriginAdcode(String originAdcode) {
        this.originAdcode = originAdcode;
    }

    public double getOriginLng() {
        return originLng;
    }

    public void setOriginLng(double originLng) {
        this.originLng = originLng;
    }

    public double getOriginLat() {
        return originLat;
    }

    public void setOriginLat(double originLat) {
        this.originLat = originLat;
    }

    public String getOriginCity() {
        return originCity;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public String getOriginTitle() {
        return originTitle;
    }

    public void setOriginTitle(String originTitle) {
        this.originTitle = originTitle;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestAdcode() {
        return destAdcode;
    }

    public void setDestAdcode(String destAdcode) {
        this.destAdcode = destAdcode;
    }

    public double getDestLng() {
        return destLng;
    }

    public void setDestLng(double destLng) {
        this.destLng = destLng;
    }

    public double getDestLat() {
        return destLat;
    }

    public void setDestLat(double destLat) {
        this.destLat = destLat;
    }

    public String getDestCity() {
        return destCity;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public String getDestTitle() {
        return destTitle;
    }

    public void setDestTitle(String destTitle) {
        this.destTitle = destTitle;
    }

    public String getDest() {
        return dest;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }

    public int getTypeSelf() {
        return typeSelf;
    }

    public void setTypeSelf(int typeSelf) {
        this.typeSelf = typeSelf;
    }

    public String getVehLvUuid() {
        return vehLvUuid;
    }

    public void setVehLvUuid(String vehLvUuid) {
        this.vehLvUuid = vehLvUuid;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getDeviceTyp() {
        return deviceTyp;
    }

    public void setDeviceTyp(int deviceTyp) {
        this.deviceTyp = deviceTyp;
    }

    public String getOriginPoi() {
        return originPoi;
    }

    public void setOriginPoi(String originPoi) {
        this.originPoi = originPoi;
    }

    public String getDestPoi() {
        return destPoi;
    }

    public void setDestPoi(String destPoi) {
        this.destPoi = destPoi;
    }

    public int getTypeTrip() {
        return typeTrip;
    }

    public void setTypeTrip(int typeTrip) {
        this.typeTrip = typeTrip;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getOriginUuid() {
        return originUuid;
    }

    public void setOriginUuid(String originUuid) {
        this.originUuid = originUuid;
    }

    public String getDestUuid() {
        return destUuid;
    }

    public void setDestUuid(String destUuid) {
        this.destUuid = destUuid;
    }

    public long getEarlyStart() {
        return earlyStart;
    }

    public void setEarlyStart(long earlyStart) {
        this.earlyStart = earlyStart;
    }

    public long getLateStart() {
        return lateStart;
    }

    public void setLateStart(long lateStart) {
        this.lateStart = lateStart;
    }

    public int getTripType() {
        return tripType;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    public String getCounponUuid() {
        return counponUuid;
    }

    public void setCounponUuid(String counponUuid) {
        this.counponUuid = counponUuid;
    }

    public String getCouponUuid() {
        return couponUuid;
    }

    public void setCouponUuid(String couponUuid) {
        this.couponUuid = couponUuid;
    }

    public int getIsCity() {
        return isCity;
    }

    public void setIsCity(int isCity) {
        this.isCity = isCity;
    }
}
