package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 家庭成员（亲情账户）
 */
public class KinshipEntity implements Serializable {
}
