package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 司机实时轨迹点
 */
public class RealPointEntity implements Serializable {
}
