/*
 * LitePal row for one track point. Extending DataSupport makes the fields table columns, and
 * orderUuid groups the points by order.
 */
package anda.travel.passenger.data.entity;

import org.litepal.crud.DataSupport;

/**
 * 本地保存的订单轨迹点（LitePal 表，按 orderUuid 查询）
 */
public class RealPointLibEntity extends DataSupport {

    private String orderUuid; // 所属订单UUID
    private double lat; // 纬度
    private double lng; // 经度

    /**
     * Copies lat and lng from a RealPointEntity and tags them with orderUuid. The row is not saved
     * here, so the caller must call save(). A null entity throws NullPointerException on the first
     * read.
     */
    public static RealPointLibEntity createFrom(RealPointEntity entity, String orderUuid) {
        RealPointLibEntity libEntity = new RealPointLibEntity();
        libEntity.setOrderUuid(orderUuid);
        libEntity.setLat(entity.getLat());
        libEntity.setLng(entity.getLng());
        return libEntity;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
