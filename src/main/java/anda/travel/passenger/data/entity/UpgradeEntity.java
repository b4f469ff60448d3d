/*
 * Serializable description of an app upgrade: two flags, title and content text, a download
 * address and the file size.
 */
package anda.travel.passenger.data.entity;

import java.io.Serializable;

/**
 * 版本升级信息
 */
public class UpgradeEntity implements Serializable {

    /**
     * Both flags are primitive booleans, so an unset flag reads false; their getters use the is
     * prefix.
     */
    private boolean update; // 是否有新版本
    private boolean used; // 当前版本是否仍可用
    private String updTitle; // 升级标题
    private String updContent; // 升级内容
    private String updUrl; // 下载地址
    /**
     * The size is in kilobytes per the comment, so 2048 means 2 MB; divide by 1024 before showing
     * megabytes.
     */
    private long fileSize; // 文件大小（KB）

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public String getUpdTitle() {
        return updTitle;
    }

    public void setUpdTitle(String updTitle) {
        this.updTitle = updTitle;
    }

    public String getUpdContent() {
        return updContent;
    }

    public void setUpdContent(String updContent) {
        this.updContent = updContent;
    }

    public String getUpdUrl() {
        return updUrl;
    }

    public void setUpdUrl(String updUrl) {
        this.updUrl = updUrl;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
