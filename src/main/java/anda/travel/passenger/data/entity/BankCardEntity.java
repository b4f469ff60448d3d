package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 绑定的银行卡
 */
public class BankCardEntity implements Serializable {
}
