/*
 * Holds the server's reply to an order submission: error and result codes, a message, and the
 * payment info string, all as raw strings.
 */
package com.elnorio.weishangqushuiyin.bean;

/**
	提交订单的数据
 */
public class SubmitBean {
    private String errorCode;
    /**
     * Passed on as an opaque string; nothing here reads its contents.
     */
    private String payInfo;
    private String resultCode;
    private String resultMsg;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
