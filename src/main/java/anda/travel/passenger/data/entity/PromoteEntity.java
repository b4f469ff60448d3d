/*
 * Bundles a promotion type with ad and coupon lists in public fields; both lists start null.
 */
package anda.travel.passenger.data.entity;

import anda.travel.passenger.module.vo.CouponVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于促销功能
 * 其中包含图片列表、或优惠券列表
 */

public class PromoteEntity {
    public int type;  //促销类型
    public ArrayList<HomeAdEntity> adEntities;
    public List<CouponVO> couponEntities;

}
