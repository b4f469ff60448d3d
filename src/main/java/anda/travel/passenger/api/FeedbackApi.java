package anda.travel.passenger.api;

import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.AutoShareEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CarTypeEntity;
import anda.travel.passenger.data.entity.CustomEntity;
import anda.travel.passenger.data.entity.FeedbackEntity;
import anda.travel.passenger.data.entity.HomeAdEntity;
import anda.travel.passenger.data.entity.PassUrgentListEntity;
import anda.travel.passenger.data.entity.PassengerEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.data.entity.UpgradeEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 乘客接口: login, trip services and feedback, relative to /api/pass/. Paths without the token/
 * prefix are the ones a passenger can call before logging in.
 */
public interface FeedbackApi {

    //=================================账号=================================

    //发送短信验证码 (type 1 = login)
    @FormUrlEncoded
    @POST("common/sms/code")
    Observable<String> getVerifyCode(@Field("type") int type, @Field("mobile") String phone);

    //短信验证码登录: mobile, identifyCode, adcode, lng, lat and the device fields
    @FormUrlEncoded
    @POST("login")
    Observable<PassengerEntity> login(@FieldMap HashMap<String, Object> map);

    //=================================出行=================================

    //获取城市可用车型
    @FormUrlEncoded
    @POST("carType/list")
    Observable<List<CarTypeEntity>> getCarTypes(@Field("cityCode") String cityCode);

    //创建叫车订单 (rideType 2 = pooling, 1 = not)
    @FormUrlEncoded
    @POST("token/order/ride/add")
    Observable<String> createRideOrder(@Field("carType") String carType,
                                       @Field("lng") double lng,
                                       @Field("lat") double lat,
                                       @Field("callTime") long callTime,
                                       @Field("bookTime") long bookTime,
                                       @Field("adcode") String adcode,
                                       @Field("rideType") int rideType,
                                       @Field("originLng") double originLng,
                                       @Field("originLat") double originLat,
                                       @Field("destLng") double destLng,
                                       @Field("destLat") double destLat);

    //获取分享链接
    @FormUrlEncoded
    @POST("token/share/url")
    Observable<String> getShareUrl(@Field("carType") String carType);

    //一键报警: location fields, orderUuid (optional) and alarmAddress
    @FormUrlEncoded
    @POST("token/order/alarm/add")
    Observable<String> sendAlarm(@FieldMap HashMap<String, Object> map);

    //首页广告
    @POST("ad/list")
    Observable<ArrayList<HomeAdEntity>> getHomeAds();

    // 首页业务列表（按应用版本）
    @FormUrlEncoded
    @POST("business/list")
    Observable<List<BusinessEntity>> getBusinessList(@Field("versionCode") String versionCode);

    // 常用地址列表
    @POST("token/user/address/list")
    Observable<ArrayList<AddressEntity>> getAddressList();

    // 保存常用地址：addressTitle, address, type（1 家，2 公司）, lat, lng
    @FormUrlEncoded
    @POST("token/user/address/save")
    Observable<String> saveAddress(@FieldMap HashMap<String, Object> map);

    //检查升级: location fields, platform, versionNo and type
    @FormUrlEncoded
    @POST("upgrade/check")
    Observable<UpgradeEntity> checkUpgrade(@FieldMap HashMap<String, Object> map);

    //=================================行程分享与紧急联系人=================================

    //查询自动分享行程设置
    @POST("token/user/autoShare/detail")
    Observable<AutoShareEntity> getAutoShare();

    //修改自动分享行程设置: isShare (optional), startPeriod, endPeriod
    @FormUrlEncoded
    @POST("token/user/autoShare/set")
    Observable<AutoShareEntity> setAutoShare(@FieldMap HashMap<String, Object> map);

    //查询紧急联系人列表
    @POST("token/user/urgent/list")
    Observable<PassUrgentListEntity> getUrgentList();

    //保存紧急联系人: contactName, contactMobile, selectStatus (optional), contactUuid (optional)
    @FormUrlEncoded
    @POST("token/user/urgent/save")
    Observable<AutoShareEntity> saveUrgentContact(@FieldMap HashMap<String, Object> map);

    //=================================意见反馈=================================

    //反馈标签
    @FormUrlEncoded
    @POST("token/feedback/tag/list")
    Observable<List<TagEntity>> getFeedbackTags(@FieldMap Map<String, String> map);

    //自定义反馈项
    @FormUrlEncoded
    @POST("token/feedback/custom/list")
    Observable<List<CustomEntity>> getCustomItems(@FieldMap Map<String, String> map);

    //我的反馈列表: nowPage
    @FormUrlEncoded
    @POST("token/feedback/list")
    Observable<List<FeedbackEntity>> getFeedbackList(@FieldMap Map<String, Integer> map);

    //提交反馈 (无图片): title, content
    @FormUrlEncoded
    @POST("token/feedback/add")
    Observable<String> submitFeedback(@FieldMap Map<String, Object> map);

    /**
     * 提交反馈 (带图片). The text goes in the query string because the converters here only turn
     * responses into objects, so plain String parts cannot be converted; the images are the parts
     * named "files".
     */
    @Multipart
    @POST("token/feedback/image/add")
    Observable<String> submitFeedback(@QueryMap Map<String, String> map, @Part MultipartBody.Part[] files);

    //待处理标签
    @POST("token/feedback/tag/pending")
    Observable<List<TagEntity>> getPendingTags();

    //最近使用的标签 (also the trip complaint tags)
    @POST("token/feedback/tag/recent")
    Observable<List<TagEntity>> getRecentTags();

    //热门标签
    @POST("token/feedback/tag/hot")
    Observable<List<TagEntity>> getHotTags();

    //全部标签
    @POST("token/feedback/tag/all")
    Observable<ArrayList<TagEntity>> getTagArray();
}
