package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 司机详情
 */
public class DriverDetailEntity implements Serializable {
}
