package anda.travel.passenger.data.entity;

import org.litepal.crud.DataSupport;

/**
 * 本地保存的订单轨迹点（LitePal 表，按 orderUuid 查询）
 */
public class RealPointLibEntity extends DataSupport {

    private String orderUuid; // 所属订单UUID

    public static RealPointLibEntity createForm(RealPointEntity entity, String orderUuid) {
        RealPointLibEntity libEntity = new RealPointLibEntity();
        libEntity.setOrderUuid(orderUuid);
        return libEntity;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }
}
