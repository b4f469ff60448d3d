package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 现金支付结果
 */
public class CashPayEntity implements Serializable {
}
