/*
 * Holds one ride order as shown to the passenger: status, route, fares, cancellation, driver and
 * passenger details, and timing fields. createFrom fills it by writing an OrderEntity to JSON with
 * fastjson and reading that JSON back into this class, so fields are matched by JSON key name
 * rather than copied one by one. Beyond plain accessors, a few getters compute their result: they
 * build map coordinates from the stored latitude and longitude, or format fares and the departure
 * time as display strings. All state is per instance and nothing is shared between orders.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.data.entity.InterCityAreaEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.OrderEvaluationEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.utils.DateUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.amap.api.maps.model.LatLng;

import java.io.Serializable;

public class OrderVO implements Serializable {
    private String label;//用户标签
    private int typeSelf;
    private boolean isNow;//是否立即发车
    private long departTime;//预约单出发时间  毫秒
    private String busiUuid;
    private String entBusiUuid; //公司车队
    private String autoConfirm;//乘客自动确认话单
    private long countdown;//抢单或自动确认还有多久结束秒
    private long lockTimestamp;//锁定时间戳
    private long lockTimeCountdown;//抢单锁定剩余秒数

    /**
     * Boxed Integer and Double fields stay null when the source JSON has no matching key, while
     * primitive fields such as typeSelf or totalFare fall back to 0, so callers must null-check
     * the boxed ones before unboxing.
     */
    private Integer mainStatus;//一级状态
    private Integer subStatus;//二级状态

    private String cancelReason;//取消订单原因
    private String cancelDescription;// 取消原因
    private int cancelObject;  //取消对象
    private float cancelFare;
    private String closeReason;//关闭原因

    private String uuid;
    private String remark;
    private String discountRemark;//优惠描述
    /**
     * The JSON key originAddressDetail is read into originAddress, while the key originAddress
     * goes into originTitle (see below), so a JSON field called originAddress does not end up in
     * the field of the same name.
     */
    @JSONField(name = "originAddressDetail")
    private String originAddress;//起点
    @JSONField(name = "destAddressDetail")
    private String destAddress;//终点
    /**
     * The JSON key orderRate is read into comment, so the evaluation arrives under that key and
     * not under comment.
     */
    @JSONField(name = "orderRate")
    private OrderEvaluationEntity comment;//评论
    private double originLng;
    private double originLat;
    private double destLng;
    private double destLat;
    /**
     * getOrigin and getDest below never return these stored objects; they build a fresh LatLng
     * from the separate latitude and longitude fields.
     */
    private LatLng origin;
    private LatLng dest;

    private int overTime;//订单超时时间
    private int isCity; //是否市内单
    private long earlyStart;//预计到达起始时间戳
    private long lateStart; //预计到达结束时间戳

    private int isVrPhoneNum;  //是否开启VN
    private int vrPhoneExprTime;//VN使用时长

    /**
     * Read by getDepartTimeStr; it is kept apart from departTime, and setting one does not change
     * the other.
     */
    private long deparTime;
    private PassengerEntity passenger;//乘客信息
    /**
     * The JSON key destAddress fills destTitle; together with the mapping on destAddress above,
     * the short and detailed destination texts trade names between JSON and Java.
     */
    @JSONField(name = "destAddress")
    private String destTitle;
    @JSONField(name = "originAddress")
    private String originTitle;
    private Integer payStatus;//支付状态

    private String carImgUrl;//司机车辆信息描述的照片URL

    private Integer isDenominated;//加价
    private double originalFare;//原金额

    //司机信息
    private DriverVO driver;
    private String journeyUuid;

    private String actualPassNam;//实际乘车人名字
    private String actualPassMob;//实际乘车人手机号
    private String actualDriverUuid;//实际开车人
    private String baseVehName;//车型系列名称

    private String baseVehUuid; //车型系列
    //订单车费信息
    private double totalFare;//订单金额
    /**
     * A Double, so it can be null; getActualFareStr then formats it as the text null instead of a
     * number.
     */
    private Double actualFare;//实际金额
    private Double serviceFare;//服务费

    private Double couponFare;//优惠卷金额
    private String couponRemark;//优惠卷备注
    private String couponUuid;//优惠卷id
    private Integer payType;//支付方式
    private Integer waitDuration;
    private double discountMoney;//优惠金额
    private String shareShortUrl;//分享短链接
    private String rechargeRemark;//充值备注

    private InterCityAreaEntity originArea;
    private InterCityAreaEntity destArea;
    private int tripType;
    /**
     * 从订单实体创建
     */
    public static OrderVO createFrom(OrderEntity entity) {
        // A null entity gives an empty order whose primitive fields are 0 or false and whose
        // object fields are null, so callers never get null back.
        if (entity == null) {
            return new OrderVO();
        }
        // A round trip through fastjson: the entity is written to a JSON string, and that string
        // is parsed into this class. A key is copied only if its name matches a field or a
        // @JSONField name here, and keys with no match are dropped. Because this works through
        // JSON, the OrderEvaluationEntity, PassengerEntity and area values are newly built
        // objects, not the ones the entity holds.
        return JSON.parseObject(JSON.toJSONString(entity), OrderVO.class);
    }

    public String getShareShortUrl() {
        return shareShortUrl;
    }

    public void setShareShortUrl(String shareShortUrl) {
        this.shareShortUrl = shareShortUrl;
    }

    public long getLockTimestamp() {
        return lockTimestamp;
    }

    public void setLockTimestamp(long lockTimestamp) {
        this.lockTimestamp = lockTimestamp;
    }

    public long getLockTimeCountdown() {
        return lockTimeCountdown;
    }

    public void setLockTimeCountdown(long lockTimeCountdown) {
        this.lockTimeCountdown = lockTimeCountdown;
    }

    public void setAutoConfirm(String autoConfirm) {
        this.autoConfirm = autoConfirm;
    }

    public String getAutoConfirm() {
        return autoConfirm;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public String getDiscountRemark() {
        return discountRemark;
    }

    public void setDiscountRemark(String discountRemark) {
        this.discountRemark = discountRemark;
    }

    public String getRechargeRemark() {
        return rechargeRemark;
    }

    public void setRechargeRemark(String rechargeRemark) {
        this.rechargeRemark = rechargeRemark;
    }

    public String getBaseVehName() {
        return baseVehName;
    }

    public void setBaseVehName(String baseVehName) {
        this.baseVehName = baseVehName;
    }

    public String getActualDriverUuid() {
        return actualDriverUuid;
    }

    public void setActualDriverUuid(String actualDriverUuid) {
        this.actualDriverUuid = actualDriverUuid;
    }

    public int getTypeSelf() {
        return typeSelf;
    }

    public void setTypeSelf(int typeSelf) {
        this.typeSelf = typeSelf;
    }

    public String getActualPassMob() {
        return actualPassMob;
    }

    public void setActualPassMob(String actualPassMob) {
        this.actualPassMob = actualPassMob;
    }

    public String getActualPassNam() {
        return actualPassNam;
    }

    public void setActualPassNam(String actualPassNam) {
        this.actualPassNam = actualPassNam;
    }

    public String getJourneyUuid() {
        return journeyUuid;
    }

    public void setJourneyUuid(String journeyUuid) {
        this.journeyUuid = journeyUuid;
    }

    public int getTripType() {
        return tripType;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    public int getIsCity() {
        return isCity;
    }

    public void setIsCity(int isCity) {
        this.isCity = isCity;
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

    public String getBaseVehUuid() {
        return baseVehUuid;
    }

    public void setBaseVehUuid(String baseVehUuid) {
        this.baseVehUuid = baseVehUuid;
    }

    public InterCityAreaEntity getOriginArea() {
        return originArea;
    }

    public void setOriginArea(InterCityAreaEntity originArea) {
        this.originArea = originArea;
    }

    public InterCityAreaEntity getDestArea() {
        return destArea;
    }

    public void setDestArea(InterCityAreaEntity destArea) {
        this.destArea = destArea;
    }

    public double getOriginalFare() {
        return originalFare;
    }

    public void setOriginalFare(double originalFare) {
        this.originalFare = originalFare;
    }

    public Integer getIsDenominated() {
        return isDenominated;
    }

    public void setIsDenominated(Integer isDenominated) {
        this.isDenominated = isDenominated;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public int getOverTime() {
        return overTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public int getIsVrPhoneNum() {
        return isVrPhoneNum;
    }

    public void setIsVrPhoneNum(int isVrPhoneNum) {
        this.isVrPhoneNum = isVrPhoneNum;
    }

    public int getVrPhoneExprTime() {
        return vrPhoneExprTime;
    }

    public void setVrPhoneExprTime(int vrPhoneExprTime) {
        this.vrPhoneExprTime = vrPhoneExprTime;
    }

    public String getCouponRemark() {
        return couponRemark;
    }

    public void setCouponRemark(String couponRemark) {
        this.couponRemark = couponRemark;
    }

    public long getDepartTime() {
        return departTime;
    }

    public void setDepartTime(long departTime) {
        this.departTime = departTime;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getEntBusiUuid() {
        return entBusiUuid;
    }

    public void setEntBusiUuid(String entBusiUuid) {
        this.entBusiUuid = entBusiUuid;
    }

    public String getBusiUuid() {
        return busiUuid;
    }

    public void setBusiUuid(String busiUuid) {
        this.busiUuid = busiUuid;
    }

    public String getCarImgUrl() {
        return carImgUrl;
    }

    public void setCarImgUrl(String carImgUrl) {
        this.carImgUrl = carImgUrl;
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

    public PassengerEntity getPassenger() {
        return passenger;
    }

    public void setPassenger(PassengerEntity passenger) {
        this.passenger = passenger;
    }

    public String getCancelDescription() {
        return cancelDescription;
    }

    public void setCancelDescription(String cancelDescription) {
        this.cancelDescription = cancelDescription;
    }

    public int getCancelObject() {
        return cancelObject;
    }

    public void setCancelObject(int cancelObject) {
        this.cancelObject = cancelObject;
    }

    public float getCancelFare() {
        return cancelFare;
    }

    public void setCancelFare(float cancelFare) {
        this.cancelFare = cancelFare;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getMainStatus() {
        return mainStatus;
    }

    public void setMainStatus(Integer mainStatus) {
        this.mainStatus = mainStatus;
    }

    public Integer getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(Integer subStatus) {
        this.subStatus = subStatus;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public DriverVO getDriver() {
        return driver;
    }

    public void setDriver(DriverVO driver) {
        this.driver = driver;
    }

    /**
     * The boolean getter is named isNow while the setter is setIsNow, so code that finds
     * properties by accessor name may pair them under different names.
     */
    public boolean isNow() {
        return isNow;
    }

    public void setIsNow(boolean isNow) {
        this.isNow = isNow;
    }

    public OrderEvaluationEntity getComment() {
        return comment;
    }

    public void setComment(OrderEvaluationEntity comment) {
        this.comment = comment;
    }

    public Double getServiceFare() {
        return serviceFare;
    }

    public void setServiceFare(Double serviceFare) {
        this.serviceFare = serviceFare;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public Double getActualFare() {
        return actualFare;
    }

    /**
     * Formats to one decimal place with the default locale, for example 12.34 becomes 12.3. If
     * actualFare is null, java.util.Formatter writes the text null instead of throwing.
     */
    public String getActualFareStr() {
        return String.format("%.01f", actualFare);
    }

    public void setActualFare(Double actualFare) {
        this.actualFare = actualFare;
    }

    public double getTotalFare() {
        return totalFare;
    }

    /**
     * totalFare is a primitive, so this always gives a number; with no fare set it returns 0.0, in
     * the decimal style of the default locale.
     */
    public String getTotalFareStr() {
        return String.format("%.01f", totalFare);
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public Double getCouponFare() {
        return couponFare;
    }

    /**
     * As with the actual fare: 5.0 gives 5.0, 3.25 gives one decimal place, and a null couponFare
     * gives the text null.
     */
    public String getCouponFareStr() {
        return String.format("%.01f", couponFare);
    }

    public void setCouponFare(Double couponFare) {
        this.couponFare = couponFare;
    }

    public String getCouponUuid() {
        return couponUuid;
    }

    public void setCouponUuid(String couponUuid) {
        this.couponUuid = couponUuid;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Integer getWaitDuration() {
        return waitDuration;
    }

    public void setWaitDuration(Integer waitDuration) {
        this.waitDuration = waitDuration;
    }

    /**
     * Returns a new LatLng on every call, built from originLat and originLng in that order
     * (latitude first). With both coordinates still 0 it returns the point 0,0, not null.
     */
    public LatLng getOrigin() {
        return new LatLng(originLat, originLng);
    }

    /**
     * Built the same way from destLat and destLng, so only the two coordinate fields decide the
     * result; a value passed to setDest is not read here.
     */
    public LatLng getDest() {
        return new LatLng(destLat, destLng);
    }

    public void setDest(LatLng dest) {
        this.dest = dest;
    }

    public long getDeparTime() {
        return deparTime;
    }

    public void setDeparTime(long deparTime) {
        this.deparTime = deparTime;
    }

    /**
     * Formats deparTime, not departTime, so a value set only through setDepartTime does not show
     * up in this string; the text comes from DateUtils.formatTime.
     */
    public String getDepartTimeStr() {
        return DateUtils.formatTime(deparTime);
    }

    public String getOriginTitle() {
        return originTitle;
    }

    public void setOriginTitle(String originTitle) {
        this.originTitle = originTitle;
    }

    public String getDestTitle() {
        return destTitle;
    }

    public void setDestTitle(String destTitle) {
        this.destTitle = destTitle;
    }
}
