package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 开票历史
 */
public class HistoryInvoiceEntity implements Serializable {
}
