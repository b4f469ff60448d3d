/*
 * Holds one ride order as a plain mutable bean. Each private field has a getter that returns it as
 * stored and a setter that replaces it, with no checks, derived values or links between fields.
 * The fields cover route ends, timing, fares, discounts, status, cancellation and payment, plus
 * nested PassengerEntity, DriverEntity, InterCityAreaEntity and OrderEvaluationEntity objects held
 * by reference. The class implements Serializable, so Java serialization can write an instance
 * whole, nested objects included, provided those types serialize too. Boxed fields start as null
 * unless noted, and primitive fields start at 0 or 0.0, so an unset primitive cannot be told apart
 * from a real zero.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 订单（小巴、出租车、快车、预约）
 */

public class OrderEntity implements Serializable {

    private String shareShortUrl;

    public String getShareShortUrl() {
        return shareShortUrl;
    }

    public void setShareShortUrl(String shareShortUrl) {
        this.shareShortUrl = shareShortUrl;
    }

    /**
     * 时间戳
     */
    private long lockTimestamp;

    /**
     * Returns lockTimestamp as stored. As a primitive long it reads 0 when never set, and nothing
     * here pairs it with lockTimeCountdown to compute when a lock ends.
     */
    public long getLockTimestamp() {
        return lockTimestamp;
    }

    public void setLockTimestamp(long lockTimestamp) {
        this.lockTimestamp = lockTimestamp;
    }

    /**
     * 锁定时间长度
     */
    private long lockTimeCountdown;

    /**
     * Any lock end time has to be derived outside this class from lockTimestamp and this length;
     * the two are set independently.
     */
    public long getLockTimeCountdown() {
        return lockTimeCountdown;
    }

    public void setLockTimeCountdown(long lockTimeCountdown) {
        this.lockTimeCountdown = lockTimeCountdown;
    }

    /**
     * Kept as a String rather than a number or boolean, so the text is stored unchanged and
     * comparisons need String.equals, not ==.
     */
    private String autoConfirm;

    public void setAutoConfirm(String autoConfirm) {
        this.autoConfirm = autoConfirm;
    }

    public String getAutoConfirm() {
        return autoConfirm;
    }

    /**
     * A primitive double, so an order with no discount and one never given a discount both read
     * 0.0; discountRemark beside it reads null in both cases.
     */
    private double discountMoney;
    private String discountRemark;

    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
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

    /**
     * Declared after its accessors; Java allows fields anywhere in the class body, so the getter
     * and setter above already refer to it.
     */
    private String rechargeRemark;

    private String baseVehName;

    public String getBaseVehName() {
        return baseVehName;
    }

    public void setBaseVehName(String baseVehName) {
        this.baseVehName = baseVehName;
    }

    private String actualDriverUuid;

    public String getActualDriverUuid() {
        return actualDriverUuid;
    }

    public void setActualDriverUuid(String actualDriverUuid) {
        this.actualDriverUuid = actualDriverUuid;
    }

    /**
     * Because the field is a primitive int, an instance that never receives this value reads 0,
     * the same as the ordinary case; any other number passes through unchecked.
     */
    private int typeSelf;//是否是自主单，1为自主, 0为普通

    public int getTypeSelf() {
        return typeSelf;
    }

    public void setTypeSelf(int typeSelf) {
        this.typeSelf = typeSelf;
    }

    private String actualPassMob;

    public String getActualPassMob() {
        return actualPassMob;
    }

    public void setActualPassMob(String actualPassMob) {
        this.actualPassMob = actualPassMob;
    }


    private String actualPassNam;

    public String getActualPassNam() {
        return actualPassNam;
    }

    public void setActualPassNam(String actualPassNam) {
        this.actualPassNam = actualPassNam;
    }

    private String journeyUuid;

    public String getJourneyUuid() {
        return journeyUuid;
    }

    public void setJourneyUuid(String journeyUuid) {
        this.journeyUuid = journeyUuid;
    }

    /**
     * Separate from typeTrip further down: the two are set independently, and this primitive reads
     * 0 when unset while typeTrip reads null.
     */
    private int tripType;//行程类型

    public int getTripType() {
        return tripType;
    }

    public void setTripType(int tripType) {
        this.tripType = tripType;
    }

    /**
     * With the int default of 0, a fresh instance reads as a cross-city order until this is set.
     */
    private int isCity;//是否在当前城市发单:1表示在当前城市发单，0 表示跨城市发单

    public int getIsCity() {
        return isCity;
    }

    public void setIsCity(int isCity) {
        this.isCity = isCity;
    }

    /**
     * Nothing here checks that earlyStart is not after lateStart; both are stored as given and
     * read 0 when unset.
     */
    private long earlyStart;//最早起步时间

    public long getEarlyStart() {
        return earlyStart;
    }

    public void setEarlyStart(long earlyStart) {
        this.earlyStart = earlyStart;
    }

    /**
     * Field: lateStart   最晚起步时间
     */
    private long lateStart;

    public long getLateStart() {
        return lateStart;
    }

    public void setLateStart(long lateStart) {
        this.lateStart = lateStart;
    }

    /**
     * 车辆类型id
     */
    private String baseVehUuid;

    public String getBaseVehUuid() {
        return baseVehUuid;
    }

    public void setBaseVehUuid(String baseVehUuid) {
        this.baseVehUuid = baseVehUuid;
    }

    /**
     * Field: originArea  跨城出发地区域（当且仅当跨城供订单传输）
     */

    private InterCityAreaEntity originArea;

    /**
     * Returns the stored reference itself, so changes made through it show in this order; null
     * when no area was set.
     */
    public InterCityAreaEntity getOriginArea() {
        return originArea;
    }

    public void setOriginArea(InterCityAreaEntity originArea) {
        this.originArea = originArea;
    }

    /**
     * Field: destArea 跨城目的地区域（当且仅当跨城供订单传输）
     */
    private InterCityAreaEntity destArea;

    public InterCityAreaEntity getDestArea() {
        return destArea;
    }

    public void setDestArea(InterCityAreaEntity destArea) {
        this.destArea = destArea;
    }

    /**
     * Field: ORIGINAL_FARE 乘客的预估价（省略推荐路线）
     */
    private double originalFare;

    /**
     * A primitive double, unlike the boxed totalFare and actualFare, so it reads 0.0 rather than
     * null when absent.
     */
    public double getOriginalFare() {
        return originalFare;
    }

    public void setOriginalFare(double originalFare) {
        this.originalFare = originalFare;
    }

    /**
     * Field: CLOSE_REASON
     * Description:关单原因，乘客取消，系统撤销，没有买票，未执行
     */
    private String closeReason;

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    /**
     * Field: IS_VR_PHONE_NUM
     * Description:是否开通虚拟号，1开通，0关闭
     */
    private int isVrPhoneNum;

    /**
     * An int flag; values other than 1 and 0 are stored without complaint, and an unset field
     * reads 0, the closed case.
     */
    public int getIsVrPhoneNum() {
        return isVrPhoneNum;
    }

    public void setIsVrPhoneNum(int isVrPhoneNum) {
        this.isVrPhoneNum = isVrPhoneNum;
    }

    /**
     * Field: VR_PHONE_EXPR_TIME
     * Description:虚拟号失效时间
     */
    private int vrPhoneExprTime;

    public int getVrPhoneExprTime() {
        return vrPhoneExprTime;
    }

    public void setVrPhoneExprTime(int vrPhoneExprTime) {
        this.vrPhoneExprTime = vrPhoneExprTime;
    }

    /**
     * Field: COUPON_REMARK
     * Description:优惠券说明
     */
    private String couponRemark;

    public String getCouponRemark() {
        return couponRemark;
    }

    public void setCouponRemark(String couponRemark) {
        this.couponRemark = couponRemark;
    }

    private Long departTime; // 订单出发时间 毫秒

    /**
     * Returns a boxed Long that is null until set; assigning it straight to a long then throws
     * NullPointerException.
     */
    public Long getDepartTime() {
        return departTime;
    }

    public void setDepartTime(Long departTime) {
        this.departTime = departTime;
    }

    /**
     * 快供单标签，快车单才有  1 代表过夜,
     */
    private String label;

    /**
     * Stored as text, so the overnight mark is the string "1", not the number, and other values
     * pass through.
     */
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * 企业业务ID
     */
    private String entBusiUuid;

    public String getEntBusiUuid() {
        return entBusiUuid;
    }

    public void setEntBusiUuid(String entBusiUuid) {
        this.entBusiUuid = entBusiUuid;
    }

    /**
     * 业务Uuid
     */
    private String busiUuid;

    public String getBusiUuid() {
        return busiUuid;
    }

    public void setBusiUuid(String busiUuid) {
        this.busiUuid = busiUuid;
    }

    /**
     * 司机车图片 url
     */
    private String carImgUrl;

    public String getCarImgUrl() {
        return carImgUrl;
    }

    public void setCarImgUrl(String carImgUrl) {
        this.carImgUrl = carImgUrl;
    }


    /**
     * 1乘客自行取消，2乘客收到取消，3后台取消，4乘客其他
     */
    private Integer cancelObject;
    /**
     * 如果字段cancelObject=4，则取消原因存在该字段
     */
    private String cancelDescription;

    /**
     * Nothing here ties this text to cancelObject being 4; both are set separately and either can
     * be null.
     */
    public String getCancelDescription() {
        return cancelDescription;
    }

    public void setCancelDescription(String cancelDescription) {
        this.cancelDescription = cancelDescription;
    }

    /**
     * Returns null when unset, so check for null before unboxing to int, and compare boxed values
     * with equals.
     */
    public Integer getCancelObject() {
        return cancelObject;
    }

    public void setCancelObject(Integer cancelObject) {
        this.cancelObject = cancelObject;
    }

    /**
     * Held as a float, unlike the double fares elsewhere, so it keeps only about seven significant
     * digits.
     */
    private float cancelFare;

    public float getCancelFare() {
        return cancelFare;
    }

    public void setCancelFare(float cancelFare) {
        this.cancelFare = cancelFare;
    }

    /**
     * Boxed, so null (never set) is distinct from 0 (unpaid).
     */
    private Integer payStatus; // 0 未支付 1已支付

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * 行程uuid
     */
    private String uuid;


    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * 行程主状态
     */
    private Integer mainStatus;

    /**
     * mainStatus and subStatus are stored independently; no code here checks that a sub status
     * fits its main status.
     */
    public Integer getMainStatus() {
        return mainStatus;
    }

    public void setMainStatus(Integer mainStatus) {
        this.mainStatus = mainStatus;
    }

    /**
     * 行程子状态
     */
    private Integer subStatus;

    public Integer getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(Integer subStatus) {
        this.subStatus = subStatus;
    }


    /**
     * Starts at 0, not null like the other Integer fields, so a fresh order reads as not yet
     * reviewed; the setter can still store null.
     */
    private Integer passengerCom = 0;//0未评论1已经评论

    public Integer getPassengerCom() {
        return passengerCom;
    }

    public void setPassengerCom(Integer passengerCom) {
        this.passengerCom = passengerCom;
    }

    /**
     * Same default as passengerCom: 0 until set, and null only if set to null.
     */
    private Integer driverCom = 0;//0未评论1已经评论

    public Integer getDriverCom() {
        return driverCom;
    }

    public void setDriverCom(Integer driverCom) {
        this.driverCom = driverCom;
    }

    private String originAddress;// 订单出发地址

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    /**
     * Unset coordinates read 0.0, which looks like a valid point at latitude 0, longitude 0, so an
     * empty location cannot be spotted from these values alone.
     */
    private double originLng;// 订单出发地址经度

    public double getOriginLng() {
        return originLng;
    }

    public void setOriginLng(double originLng) {
        this.originLng = originLng;
    }

    private double originLat;// 订单出发地址纬度

    public double getOriginLat() {
        return originLat;
    }

    public void setOriginLat(double originLat) {
        this.originLat = originLat;
    }


    private String destAddress;// 订单目的地地址

    public String getDestAddress() {
        return destAddress;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    private double destLng;// 订单目的地经度

    public double getDestLng() {
        return destLng;
    }

    public void setDestLng(double destLng) {
        this.destLng = destLng;
    }

    private double destLat; // 订单目的地纬度

    public double getDestLat() {
        return destLat;
    }

    public void setDestLat(double destLat) {
        this.destLat = destLat;
    }

    private Integer typeTime;

    public Integer getTypeTime() {
        return typeTime;
    }

    public void setTypeTime(Integer typeTime) {
        this.typeTime = typeTime;
    }

    /**
     * Integer, so null until set; the numbers in the note below are not enforced by the setter.
     */
    private Integer typeTrip;


    // 1 为单程 2 往返

    public Integer getTypeTrip() {
        return typeTrip;
    }

    public void setTypeTrip(Integer typeTrip) {
        this.typeTrip = typeTrip;
    }

    /**
     * No method here combines totalFare, serviceFare, couponFare, tip or PumpinFare into an amount
     * to pay; each Double is stored as given and may be null.
     */
    private Double totalFare;// 订单预估总价

    public Double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    private Integer actualPasNum; //  实际乘车人数
    public Integer getActualPasNum() {
        return actualPasNum;
    }

    public void setActualPasNum(Integer actualPasNum) {
        this.actualPasNum = actualPasNum;
    }

    /**
     * The setter keeps the caller's PassengerEntity reference, so later changes to that object
     * show through this order.
     */
    private PassengerEntity passenger;// 乘客信息

    public PassengerEntity getPassenger() {
        return passenger;
    }

    public void setPassenger(PassengerEntity passenger) {
        this.passenger = passenger;
    }

    /**
     * Held by reference like passenger; null until a driver is set.
     */
    private DriverEntity driver;//  司机信息


    public DriverEntity getDriver() {
        return driver;
    }

    public void setDriver(DriverEntity driver) {
        this.driver = driver;
    }

    private Double serviceFare;// 服务费

    public Double getServiceFare() {
        return serviceFare;
    }

    public void setServiceFare(Double serviceFare) {
        this.serviceFare = serviceFare;
    }

    private String remark; // 订单备注

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String cancelReason;// 乘客取消订单原因

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    private Double actualFare;   // 实际价格

    public Double getActualFare() {
        return actualFare;
    }

    public void setActualFare(Double actualFare) {
        this.actualFare = actualFare;
    }

    private Double couponFare;// 优惠券金额

    public Double getCouponFare() {
        return couponFare;
    }

    public void setCouponFare(Double couponFare) {
        this.couponFare = couponFare;
    }

    private String couponUuid;  // 优惠券uuid

    public String getCouponUuid() {
        return couponUuid;
    }

    public void setCouponUuid(String couponUuid) {
        this.couponUuid = couponUuid;
    }

    private Integer payType; // 支付方式

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    /**
     * Boxed Long, so null when absent; unboxing it without a check throws NullPointerException.
     */
    private Long countdown;// 接单倒计时

    public Long getCountdown() {
        return countdown;
    }

    public void setCountdown(Long countdown) {
        this.countdown = countdown;
    }

    /**
     * Primitive int, so an order with no waiting time and one never given a value both read 0.
     */
    private int overTime;// 超时等待时间

    public int getOverTime() {
        return overTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    private String report;

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    /**
     * 等待时长
     */
    private Integer waitDuration;

    public Integer getWaitDuration() {
        return waitDuration;
    }

    public void setWaitDuration(Integer waitDuration) {
        this.waitDuration = waitDuration;
    }

    /**
     * 送达确定，获取收益订单详情
     */
    private double income;

    /**
     * A primitive double that reads 0.0 until set, the same as a real zero income.
     */
    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    /**
     * 送达确定，提醒乘客还有几个订单未支付
     */
    private Integer orderCount;

    /**
     * Boxed, so null means the count was never supplied, while 0 means none are left unpaid.
     */
    public Integer getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Field: originAddressDetail
     * Description:
     * 行程起点地址详细地址
     */
    private String originAddressDetail;

    public String getOriginAddressDetail() {
        return originAddressDetail;
    }

    public void setOriginAddressDetail(String originAddressDetail) {
        this.originAddressDetail = originAddressDetail;
    }

    /**
     * Field: destAddressDetail
     * Description:
     * 行程目的地详细地址
     */
    private String destAddressDetail;

    public String getDestAddressDetail() {
        return destAddressDetail;
    }

    public void setDestAddressDetail(String destAddressDetail) {
        this.destAddressDetail = destAddressDetail;
    }

    /**
     * 行程起点城市名字
     */
    private String originCity;

    public String getOriginCity() {
        return originCity;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    /**
     * 行程起点城市行政区
     */
    private String originAdcode;

    public String getOriginAdcode() {
        return originAdcode;
    }

    public void setOriginAdcode(String originAdcode) {
        this.originAdcode = originAdcode;
    }

    /**
     * 行程目的地城市名字
     */
    private String destCity;

    public String getDestCity() {
        return destCity;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    /**
     * 行程目的地城市行政区
     */
    private String destAdcode;

    public String getDestAdcode() {
        return destAdcode;
    }

    public void setDestAdcode(String destAdcode) {
        this.destAdcode = destAdcode;
    }

    private Long deparTime;// 预约单发车时间

    /**
     * A different field from departTime: setDeparTime and setDepartTime write separate values, so
     * reading one after setting the other returns its own earlier value or null.
     */
    public Long getDeparTime() {
        return deparTime;
    }

    public void setDeparTime(Long deparTime) {
        this.deparTime = deparTime;
    }

    /**
     * 小费
     */
    private Double tip;

    public Double getTip() {
        return tip;
    }

    public void setTip(Double tip) {
        this.tip = tip;
    }

    /**
     * 创单时间
     */
    private Long createTime;

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * Keeps the evaluation object by reference; null when the order has no rating attached.
     */
    private OrderEvaluationEntity orderRate;  // 评价信息

    public OrderEvaluationEntity getOrderRate() {
        return orderRate;
    }

    public void setOrderRate(OrderEvaluationEntity orderRate) {
        this.orderRate = orderRate;
    }

    /***
     * 快车单标识位
     */
    private Integer canPickUp;

    public Integer getCanPickUp() {
        return canPickUp;
    }

    public void setCanPickUp(Integer canPickUp) {
        this.canPickUp = canPickUp;
    }

    /**
     * 跨城专车单标识位
     * 0 不可以加急
     * 1 可以加急
     */
    private Integer canHurryPay;

    /**
     * Stored as an Integer, so null is possible besides the 0 and 1 described above.
     */
    public Integer getCanHurryPay() {
        return canHurryPay;
    }

    public void setCanHurryPay(Integer canHurryPay) {
        this.canHurryPay = canHurryPay;
    }

    /**
     * 是否开启加急功能
     */
    private Integer isPumping;

    public Integer getIsPumping() {
        return isPumping;
    }

    public void setIsPumping(Integer isPumping) {
        this.isPumping = isPumping;
    }

    private String vehLvUuid;

    public String getVehLvUuid() {
        return vehLvUuid;
    }

    public void setVehLvUuid(String vehLvUuid) {
        this.vehLvUuid = vehLvUuid;
    }

    /**
     * 加急金额
     */
    private Double PumpinFare;

    /**
     * The field name begins with a capital P; the setter's parameter is lower case, so the
     * unqualified assignment still targets the field.
     */
    public Double getPumpinFare() {
        return PumpinFare;
    }

    public void setPumpinFare(Double pumpinFare) {
        PumpinFare = pumpinFare;
    }

    /**
     * 是否需要零钱支付
     * 1： 需要全部使用零钱支付
     */
    private Integer isDenominated;

    /**
     * Boxed, so null and 0 both mean the full small-change case is not flagged; only 1 has a
     * stated meaning.
     */
    public Integer getIsDenominated() {
        return isDenominated;
    }

    public void setIsDenominated(Integer isDenominated) {
        this.isDenominated = isDenominated;
    }

    private String appid;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
