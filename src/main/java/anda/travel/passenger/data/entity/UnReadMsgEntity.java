package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 未读消息数
 */
public class UnReadMsgEntity implements Serializable {
}
