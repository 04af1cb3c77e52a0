/*
 * Holds the state of an account cancellation: when it was applied for and when it completed, how
 * many days it took, the mobile number and a status string.
 */
package com.elnorio.weishangqushuiyin.bean;

/**
	注销信息的model
 */
public class CancleInfoBean {
    private String applyTime;//申请时间
    private String canncelTime;//成功时间
    /**
     * This is a primitive int, so it reads as 0 when not set.
     */
    private int consumeDays;//注销时长
    private String mobile;//手机号
    /**
     * The status is kept as free text; no values are defined here.
     */
    private String status;//注销状态

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getCanncelTime() {
        return canncelTime;
    }

    public void setCanncelTime(String canncelTime) {
        this.canncelTime = canncelTime;
    }

    public int getConsumeDays() {
        return consumeDays;
    }

    public void setConsumeDays(int consumeDays) {
        this.consumeDays = consumeDays;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
