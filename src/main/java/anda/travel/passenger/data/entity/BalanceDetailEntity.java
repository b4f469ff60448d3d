package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 余额明细
 */
public class BalanceDetailEntity implements Serializable {
}
