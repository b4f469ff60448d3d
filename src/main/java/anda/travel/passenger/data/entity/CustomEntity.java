package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 反馈自定义项
 */
public class CustomEntity implements Serializable {
}
