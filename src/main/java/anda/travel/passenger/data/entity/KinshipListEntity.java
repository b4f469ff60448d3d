package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 家庭成员列表
 */
public class KinshipListEntity implements Serializable {
}
