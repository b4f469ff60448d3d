package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 订单取消信息
 */
public class CancelEntity implements Serializable {
}
