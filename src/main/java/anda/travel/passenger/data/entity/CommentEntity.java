package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 订单投诉状态
 */
public class CommentEntity implements Serializable {
}
