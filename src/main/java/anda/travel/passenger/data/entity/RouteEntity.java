package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 行程列表
 */
public class RouteEntity implements Serializable {
}
