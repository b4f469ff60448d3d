package anda.travel.passenger.module.intercity;

import anda.travel.passenger.data.entity.EvaluateEntity;
import anda.travel.passenger.data.entity.InterCityAreaEntity;
import anda.travel.passenger.data.entity.InterCityContentEntity;
import anda.travel.passenger.data.entity.InterCitySelectTimeEntity;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 城际拼车接口, relative to /api/pass/.
 */
public interface InterCityApi {

    //可选上车区域
    @FormUrlEncoded
    @POST("intercity/area/origin")
    Observable<List<InterCityAreaEntity>> getOriginAreas(@Field("businessUuid") String businessUuid);

    //从上车区域可达的下车区域
    @FormUrlEncoded
    @POST("intercity/area/dest")
    Observable<List<InterCityAreaEntity>> getDestAreas(@Field("originAreaUuid") String originAreaUuid);

    //线路的出发时间段
    @FormUrlEncoded
    @POST("intercity/route/time")
    Observable<List<InterCitySelectTimeEntity>> getSelectTimes(@Field("originAreaUuid") String originAreaUuid,
                                                               @Field("destAreaUuid") String destAreaUuid);

    //各车型的拼车、包车预估价
    @FormUrlEncoded
    @POST("intercity/valuation")
    Observable<List<EvaluateEntity>> getEvaluates(@FieldMap HashMap<String, Object> map);

    //乘车须知
    @FormUrlEncoded
    @POST("intercity/notice")
    Observable<InterCityContentEntity> getNotice(@Field("businessUuid") String businessUuid);

    //下单, 返回订单UUID
    @FormUrlEncoded
    @POST("token/intercity/order/add")
    Observable<String> addOrder(@FieldMap HashMap<String, Object> map);
}
