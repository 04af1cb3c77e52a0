/*
 * Describes one selectable batch item: where its picture sits in assets (folder plus icon file
 * name), whether it is a VIP item, and an optional drawable id for lists that show resources
 * instead of assets.
 */
package com.elnorio.weishangqushuiyin.bean;

/**
	文件列表的信息model
 */
public class BatchListBean {
    private boolean isVip;//当前是否为VIP
    private String icon;//当前文件夹下的图标名称
    private String folder;//当前文件夹名字
    /**
     * Stays 0 when the three-argument constructor is used, so only adapters that read assets
     * should get such beans.
     */
    private int showRes;//用于显示图片的资源，不是vip字段

    public BatchListBean(boolean isVip, String icon, String folder) {
        this.isVip = isVip;
        this.icon = icon;
        this.folder = folder;
    }

    /**
     * Use this form for lists that display getShowRes as a drawable.
     */
    public BatchListBean(boolean isVip, String icon, String folder, int showRes) {
        this.isVip = isVip;
        this.icon = icon;
        this.folder = folder;
        this.showRes = showRes;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public int getShowRes() {
        return showRes;
    }

    public void setShowRes(int showRes) {
        this.showRes = showRes;
    }
}
