package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 自动分享行程设置
 */
public class AutoShareEntity implements Serializable {
}
