package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 可开票订单
 */
public class OrderInvoiceEntity implements Serializable {
}
