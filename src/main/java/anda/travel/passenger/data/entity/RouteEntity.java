/*
 * Serializable page of trips, holding the list of OrderEntity items as given; the list is null
 * until set.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 行程列表
 */
public class RouteEntity implements Serializable {

    private List<OrderEntity> pageList;

    public List<OrderEntity> getPageList() {
        return pageList;
    }

    public void setPageList(List<OrderEntity> pageList) {
        this.pageList = pageList;
    }
}
