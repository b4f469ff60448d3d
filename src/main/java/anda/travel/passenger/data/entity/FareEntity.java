package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 订单费用
 */
public class FareEntity implements Serializable {
}
