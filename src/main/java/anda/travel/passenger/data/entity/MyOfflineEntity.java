/*
 * Serializable page of invited users. It holds counts for the second and third levels plus the
 * users on the current page, and each user is described by a nested PageListBean.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的下线（邀请的下级用户）
 */
public class MyOfflineEntity implements Serializable {

    private int secondNum; // 二级下线用户数
    private int threeNum; // 三级下线用户数
    /**
     * Null until set, and an empty page and a missing page look different to callers, so check for
     * null before iterating.
     */
    private List<PageListBean> pageList; // 当前页的下线用户

    public int getSecondNum() {
        return secondNum;
    }

    public void setSecondNum(int secondNum) {
        this.secondNum = secondNum;
    }

    public int getThreeNum() {
        return threeNum;
    }

    public void setThreeNum(int threeNum) {
        this.threeNum = threeNum;
    }

    public List<PageListBean> getPageList() {
        return pageList;
    }

    public void setPageList(List<PageListBean> pageList) {
        this.pageList = pageList;
    }

    /**
     * 下线用户
     */
    public static class PageListBean implements Serializable {

        /**
         * PageListBean is static, so it holds no reference to an outer MyOfflineEntity and
         * serializes on its own as a list element.
         */
        private String mobile; // 手机号
        /**
         * createTime is a long, so millisecond values fit without overflow; it reads 0 when unset.
         */
        private long createTime; // 加入时间（毫秒）
        private int isNext; // 是否还有下级：1 有
        private String avatar; // 头像地址

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getIsNext() {
            return isNext;
        }

        public void setIsNext(int isNext) {
            this.isNext = isNext;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
