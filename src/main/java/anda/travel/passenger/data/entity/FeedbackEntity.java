package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 反馈记录
 */
public class FeedbackEntity implements Serializable {
}
