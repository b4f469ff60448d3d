package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 紧急联系人列表
 */
public class PassUrgentListEntity implements Serializable {
}
