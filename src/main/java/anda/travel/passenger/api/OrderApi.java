package anda.travel.passenger.api;

import anda.travel.passenger.data.entity.CancelEntity;
import anda.travel.passenger.data.entity.CommentEntity;
import anda.travel.passenger.data.entity.FareEntity;
import anda.travel.passenger.data.entity.HomeOrderEntity;
import anda.travel.passenger.data.entity.OrderEntity;
import anda.travel.passenger.data.entity.OrderInvoiceEntity;
import anda.travel.passenger.data.entity.RealPointEntity;
import anda.travel.passenger.data.entity.RouteEntity;
import anda.travel.passenger.data.entity.WaitEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.d_2;

public interface OrderApi {

    /**
     * 获取首页状态
     */
    @POST("homePage/status")
    d_2<HomeOrderEntity> getHomeStatus();

    /**
     * 行程列表
     */
    @FormUrlEncoded
    @POST("list")
    d_2<RouteEntity> getRouteList(@Field("nowPage") int nowPage);

    /**
     * 设置订单状态
     */
    @POST("setStatus")
    d_2<String> setOrderStatus(@Query("orderId") int orderId, @Query("status") int status);

    /**
     * 获取行程详情
     */
    @POST("detail")
    d_2<OrderEntity> getOrderDetail(@Query("orderUuid") String orderUuid);

    /**
     * 乘客确认取消申请
     */
    @FormUrlEncoded
    @POST("confirmCancel")
    d_2<String> confirmCancel(@Field("orderUuid") String orderUuid,
                              @Field("cancelMsg") String cancelMsg);

    /**
     * 添加预约订单
     */
    @FormUrlEncoded
    @POST("addAppotime")
    d_2<OrderEntity> addAppointOrder(@Field("origin") String origin,
                                     @Field("originTitle") String originTitle,
                                     @Field("originCity") String originCity,
                                     @Field("originLat") double originLat,
                                     @Field("originLng") double originLng,
                                     @Field("dest") String dest,
                                     @Field("destTitle") String destTitle,
                                     @Field("destCity") String destCity,
                                     @Field("destLat") double destLat,
                                     @Field("destLng") double destLng,
                                     @Field("actualName") String actualName,
                                     @Field("actualMobile") String actualMobile,
                                     @Field("departTime") long departTime,
                                     @Field("content") String content,
                                     @Field("serviceFare") double serviceFare);

    /**
     * 添加实时订单
     */
    @FormUrlEncoded
    @POST("addRealtime")
    d_2<OrderEntity> addRealtimeOrder(@Field("origin") String origin,
                                      @Field("originTitle") String originTitle,
                                      @Field("originCity") String originCity,
                                      @Field("originLat") double originLat,
                                      @Field("originLng") double originLng,
                                      @Field("dest") String dest,
                                      @Field("destTitle") String destTitle,
                                      @Field("destCity") String destCity,
                                      @Field("destLat") double destLat,
                                      @Field("destLng") double destLng,
                                      @Field("actualName") String actualName,
                                      @Field("actualMobile") String actualMobile,
                                      @Field("content") String content,
                                      @Field("serviceFare") double serviceFare);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("cancel")
    d_2<String> cancelOrder(@FieldMap HashMap<String, Object> map);

    /**
     * 获取订单发票列表
     */
    @FormUrlEncoded
    @POST("invoice/list")
    d_2<ArrayList<OrderInvoiceEntity>> getInvoiceList(@Field("nowPage") int page);

    //=================================拼车相关=================================

    /**
     * 拼车 查询订单信息
     */
    @POST("pool/info")
    d_2<OrderEntity> getPoolInfo(@Query("orderUuid") String orderUuid);

    /**
     * 添加取消原因
     */
    @FormUrlEncoded
    @POST("cancelMsg/add")
    d_2<String> addCancelMessage(@FieldMap HashMap<String, Object> map);

    /**
     * 获取订单投诉状态
     */
    @FormUrlEncoded
    @POST("complain/status")
    d_2<CommentEntity> getComplainStatus(@Field("orderUuid") String orderUuid);

    /**
     * 拼车 添加预约订单
     */
    @POST("pool/addAppotime")
    d_2<OrderEntity> addPoolAppointOrder(@QueryMap HashMap<String, Object> map);

    /**
     * 获取订单取消信息
     */
    @POST("cancel/detail")
    d_2<CancelEntity> getCancelDetail(@Query("orderUuid") String orderUuid);

    /**
     * 拼车 添加实时订单
     */
    @FormUrlEncoded
    @POST("pool/addRealtime")
    d_2<OrderEntity> addPoolRealtimeOrder(@FieldMap HashMap<String, Object> map);

    /**
     * 获取订单等待信息
     */
    @POST("waitFare/detail")
    d_2<WaitEntity> getWaitFareDetail(@Query("orderUuid") String orderUuid);

    /**
     * 获取订单费用
     */
    @FormUrlEncoded
    @POST("fare/detail")
    d_2<FareEntity> getFareDetail(@FieldMap HashMap<String, String> map);

    /**
     * 获取司机实时位置
     */
    @POST("position/list")
    d_2<List<RealPointEntity>> getPositionList(@Query("orderUuid") String orderUuid);
}
