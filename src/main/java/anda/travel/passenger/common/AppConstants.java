/*
 * Holds only static values: int request codes, small int selectors, and String keys, grouped
 * roughly by feature with divider comments. Nothing here is created or called, so the class has no
 * state beyond these values. String literals with equal content are one interned object in Java,
 * so two keys with the same text match under both equals and ==.
 */
package anda.travel.passenger.common;

public class AppConstants {
    /**
     * STATE_ONE/STATE_TWO use the same values 1 and 2 as SELECT_ONE/SELECT_TWO and
     * PAY_TYPE_ONE/PAY_TYPE_TWO. An int check written against one pair also matches the others, so
     * mixing them up still compiles and runs.
     */
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;

    /**
     * These three are consecutive, 7000 to 7002. Across the whole class, every REQUEST_* and
     * REQUEST_CODE_* value and NEW_COUPON_REQUEST differs from every other, so any two of them can
     * be told apart in one result handler.
     */
    public static final int REQUEST_ROUTE = 7000;
    public static final int REQUEST_ORDER = 7001;
    public static final int REQUEST_PAY = 7002;
    public static final String OPEN_CITIES_KEY = "KEY_OPEN_CITIES";
    public static final String BUS_ROUTE_BEAN_KEY = "KEY_BUS_ROUTE_BEAN";
    public static final String BUS_ORDER_BEAN_KEY = "KEY_BUS_ORDER_BEAN";
    public static final String BUS_TRANS_AD_KEY = "BUS_TRANS_AD";
    public static final String CE_LAN_AD_KEY = "CE_LAN_AD";
    /**
     * At 10000 this is the largest request code in the class and sits outside the 7000 block
     * above.
     */
    public static final int REQUEST_LOCATION = 10000;
    //-----------------------------------CouponList------------------------------------------------
    public static final String REDEEM_RESULT_KEY = "REDEEM_RESULT";
    public static final String COUPON_LIST_KEY = "COUPON_LIST";
    public static final String REDEEM_FAILED_MSG_KEY = "REDEEM_FAILED_MSG";
    //-----------------------------------CouponList------------------------------------------------
    //-----------------------------------Feedback------------------------------------------------
    public static final String LOG_UPLOAD_TIME_KEY = "LOG_UPLOAD_TIME";
    public static final String SCREEN_SHOT_FEEDBACK_PATH_KEY = "SCREEN_SHOT_FEEDBACK_PATH";
    public static final String CURRENT_BUSINESS_ENTITY_KEY = "CURRENT_BUSINESS_ENTITY";
    public static final String BUSINESS_TYPE_KEY = "BUSINESS_TYPE";
    //-----------------------------------Feedback------------------------------------------------
    /**
     * 系统配置信息保存的键
     */
    public static String systemConfigKey = "KEY_SYSTEM_CONFIG";
    public static final String LAST_LOCATION_INFO_KEY = "LAST_LOCTION_INFO";
    public static final int SELECT_ONE = 1;
    public static final int SELECT_TWO = 2;
    /**
     * Each REQUEST_CODE_* name spells out its own value, so changing a number also means renaming
     * the constant to keep the two in step.
     */
    public static final int REQUEST_CODE_3535 = 3535;
    public static final int REQUEST_CODE_3555 = 3555;
    /**
     * 车型参数
     */
    public static final String carTypeKey = "CAR_TYPE";
    public static final String INTERCITY_ADDRESS_TYPE_KEY = "INTERCITY_ADDRESS_TYPE";
    public static final String INTERCITY_ADDRESS_ORIGIN_KEY = "INTERCITY_ADDRESS_ORIGIN";
    public static final String INTERCITY_ADDRESS_DESTINATION_KEY = "INTERCITY_ADDRESS_DESTINATION";
    public static final String INTERCITY_MAP_AREA_KEY = "INTERCITY_MAP_AREA";
    public static final int REQUEST_CODE_3565 = 3565;
    public static final int REQUEST_CODE_3575 = 3575;
    /**
     * 3655 sits between 3575 and 3585 in declaration order but is not in numeric order. None of
     * these 35xx/36xx codes repeats another.
     */
    public static final int REQUEST_CODE_3655 = 3655;
    public static final int REQUEST_CODE_3585 = 3585;
    public static final int REQUEST_CODE_3595 = 3595;
    /**
     * 订单Uuid保存的键
     */
    public static final String orderUuidKey = "KEY_ORDER_UUID";
    /**
     * 订单状态保存的键
     */
    public static final String subStatusKey = "KEY_SUBSTATUS";
    /**
     * 限额保存的键
     */
    public static final String maxLimitKey = "KEY_MAX_LIMIT";
    //-----------------------------------IntercityPassengerDialog------------------------------------------------
    public static final String INTERCITY_PASSENGER_NOTICE_KEY = "INTERCITY_PASSENGER_NOTICE";
    public static final String NOTICE_DIALOG_LAST_TIME_KEY = "NOTICE_DIALOG_LAST_TIME";
    //-----------------------------------IntercityPassengerDialog------------------------------------------------
    /**
     * 订单id保存的键
     */
    public static final String GET_ORDER_ID_KEY = "GET_ORDER_ID";
    public static final String BANK_KEY = "BANK";
    public static final String PROVINCE_KEY = "PROVINCE";
    public static final String CITY_KEY = "CITY";
    public static final String PARAMS_KEY = "PARAMS";
    public static final String REBATE_EXPEND_KEY = "KEY_REBATE_EXPEND";
    public static final String REBATE_KEY = "REBATE";
    public static final String EXPEND_KEY = "EXPEND";
    public static final String REBATE_EXPEND_CASH_ID_KEY = "REBATE_EXPEND_CASH_ID";
    public static final int PAY_TYPE_TWO = 2;
    public static final int PAY_TYPE_ONE = 1;
    /**
     * 发票uuid保存的键
     */
    public static final String invoiceUuidsKey = "KEY_INVOICE_UUIDS";
    /**
     * 发票类型保存的键
     */
    public static final String invoiceTypeKey = "KEY_INVOICE_TYPE";
    /**
     * 发票金额保存的键
     */
    public static final String invoiceMoneyKey = "KEY_INVOICE_MONEY";
    /**
     * 用户保存的键
     */
    public static final String passengerEntityKey = "KEY_PASSENGER_ENTITY";
    /**
     * passengerEntityKeyAlt holds the same text as passengerEntityKey, so reading or writing under
     * either name reaches the same entry wherever these keys are used.
     */
    public static final String passengerEntityKeyAlt = "KEY_PASSENGER_ENTITY";
    /**
     * 优惠卷uuid
     */
    public static final String couponUuidKey = "COUPON_UUID";
    /**
     * 广告列表保存的键
     */
    public static final String adListKey = "KEY_AD_LIST";
    /**
     * 单个广告详情保存常用的键
     */
    public static final String adInfoKey = "KEY_AD_INFO";
    public static final String barcodeInfoKey = "KEY_BARCODE_INFO";
    /**
     * The values mix upper and lower case ("PCoupon"). Keys are matched exactly, so the casing
     * must stay as written.
     */
    public static final String pCouponInfoKey = "KEY_PCoupon_INFO";
    public static final String homePCouponInfoKey = "KEY_HOME_PCoupon_INFO";
    public static final String showAnonymousOrderKey = "KEY_SHOW_ANONYMOUS_ORDER";

    public static final int REQUEST_CODE_100 = 100;
    public static final int REQUEST_CODE_101 = 101;
    public static final int REQUEST_CODE_1000 = 1000;
    public static final int REQUEST_CODE_1001 = 1001;
    public static final int REQUEST_CODE_1002 = 1002;
    public static final int REQUEST_CODE_1003 = 1003;
    public static final int REQUEST_CODE_1004 = 1004;
    public static final int REQUEST_CODE_1100 = 1100;
    public static final int REQUEST_CODE_111 = 111;
    public static final int REQUEST_CODE_999 = 999;

    /**
     * 888 is not reused by any other int constant in the class.
     */
    public static final int NEW_COUPON_REQUEST = 888;

    public static final String NEW_COUPON_MSG = "MSG_NEW_COUPON";
}
