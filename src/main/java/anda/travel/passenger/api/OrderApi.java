/*
 * Declares the passenger's order endpoints as a Retrofit interface. Each method maps to a POST
 * path and returns an RxJava Observable of the parsed response entity, so no request is sent until
 * a caller subscribes. The calls cover the home status, the trip list and detail, creating
 * immediate and scheduled orders for single and pooled rides, cancellation, fares, wait fees,
 * complaints, invoices and the driver's live positions. Paths have no leading slash, so they
 * resolve against the base URL's own path instead of the host root.
 */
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

import rx.Observable;

/**
 * Parameters travel two ways: methods marked FormUrlEncoded send Field and FieldMap values in the
 * form body, while the rest send Query and QueryMap values in the URL of the POST, so the pooled
 * scheduled order goes in the URL and the pooled immediate order in the body. Each FieldMap or
 * QueryMap entry becomes one parameter named by its key, and a null key or value makes Retrofit
 * reject the call; primitives such as the coordinates, departTime or nowPage go as their string
 * form, for example nowPage 2 as "2".
 */
public interface OrderApi {

    /**
     * 获取首页状态
     */
    @POST("homePage/status")
    Observable<HomeOrderEntity> getHomeStatus();

    /**
     * 行程列表
     */
    @FormUrlEncoded
    @POST("list")
    Observable<RouteEntity> getRouteList(@Field("nowPage") int nowPage);

    /**
     * 设置订单状态
     */
    @POST("setStatus")
    Observable<String> setOrderStatus(@Query("orderId") int orderId, @Query("status") int status);

    /**
     * 获取行程详情
     */
    @POST("detail")
    Observable<OrderEntity> getOrderDetail(@Query("orderUuid") String orderUuid);

    /**
     * 乘客确认取消申请
     */
    @FormUrlEncoded
    @POST("confirmCancel")
    Observable<String> confirmCancel(@Field("orderUuid") String orderUuid,
                              @Field("cancelMsg") String cancelMsg);

    /**
     * 添加预约订单
     */
    @FormUrlEncoded
    @POST("addAppotime")
    Observable<OrderEntity> addAppointOrder(@Field("origin") String origin,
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
    Observable<OrderEntity> addRealtimeOrder(@Field("origin") String origin,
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
    Observable<String> cancelOrder(@FieldMap HashMap<String, Object> map);

    /**
     * 获取订单发票列表
     */
    @FormUrlEncoded
    @POST("invoice/list")
    Observable<ArrayList<OrderInvoiceEntity>> getInvoiceList(@Field("nowPage") int page);

    //=================================拼车相关=================================

    /**
     * 拼车 查询订单信息
     */
    @POST("pool/info")
    Observable<OrderEntity> getPoolInfo(@Query("orderUuid") String orderUuid);

    /**
     * 添加取消原因
     */
    @FormUrlEncoded
    @POST("cancelMsg/add")
    Observable<String> addCancelMessage(@FieldMap HashMap<String, Object> map);

    /**
     * 获取订单投诉状态
     */
    @FormUrlEncoded
    @POST("complain/status")
    Observable<CommentEntity> getComplainStatus(@Field("orderUuid") String orderUuid);

    /**
     * 拼车 添加预约订单
     */
    @POST("pool/addAppotime")
    Observable<OrderEntity> addPoolAppointOrder(@QueryMap HashMap<String, Object> map);

    /**
     * 获取订单取消信息
     */
    @POST("cancel/detail")
    Observable<CancelEntity> getCancelDetail(@Query("orderUuid") String orderUuid);

    /**
     * 拼车 添加实时订单
     */
    @FormUrlEncoded
    @POST("pool/addRealtime")
    Observable<OrderEntity> addPoolRealtimeOrder(@FieldMap HashMap<String, Object> map);

    /**
     * 获取订单等待信息
     */
    @POST("waitFare/detail")
    Observable<WaitEntity> getWaitFareDetail(@Query("orderUuid") String orderUuid);

    /**
     * 获取订单费用
     */
    @FormUrlEncoded
    @POST("fare/detail")
    Observable<FareEntity> getFareDetail(@FieldMap HashMap<String, String> map);

    /**
     * 获取司机实时位置
     */
    @POST("position/list")
    Observable<List<RealPointEntity>> getPositionList(@Query("orderUuid") String orderUuid);
}
