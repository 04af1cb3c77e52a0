package com.elnorio.weishangqushuiyin.bean;

/**
	支付渠道; the VIP screen only counts the entries
 */
public class PayTypeBean {
    private String payChannel;
    private String name;
}
