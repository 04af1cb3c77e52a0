/*
 * Holds an account-cancellation request: the mobile number and the time it was applied for, both
 * as strings.
 */
package com.elnorio.weishangqushuiyin.bean;

/**
	注销用户的model
 */
public class CancelUserBean {
    private String applyTime;
    private String mobile;

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
