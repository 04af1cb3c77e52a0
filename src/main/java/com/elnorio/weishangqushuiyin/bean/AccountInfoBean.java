/*
 * Holds a user's profile as plain strings with getters and setters. A JSON mapper such as Gson can
 * fill it field by field by name.
 */
package com.elnorio.weishangqushuiyin.bean;

/**
	用户数据
 */
public class AccountInfoBean {
    private String dataId;
    private String headImg;
    private String mobile;
    private String nickname;
    private String type;
    /**
     * The expiry is kept as raw text, and nothing here parses or compares it.
     */
    private String vipExpireTime;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVipExpireTime() {
        return vipExpireTime;
    }

    public void setVipExpireTime(String vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }
}
