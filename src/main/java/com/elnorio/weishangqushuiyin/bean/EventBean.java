/*
 * Groups empty event classes that carry no data. A receiver tells events apart only by their type.
 */
package com.elnorio.weishangqushuiyin.bean;

/**
	所有的事件都集合在这里
 */
public class EventBean {

    public static class LoginEnd {
    }

    public static class OutLogin {
    }

    public static class UpdateUserInfo {
    }
    public static class VipBean {
    }
}
