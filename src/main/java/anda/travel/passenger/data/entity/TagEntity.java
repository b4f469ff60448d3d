package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 标签
 */
public class TagEntity implements Serializable {
}
