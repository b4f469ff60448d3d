package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 日志上传配置
 */
public class UploadLogEntity implements Serializable {
}
