/*
 * Holds a single token string, exposed through one getter.
 */
package com.elnorio.weishangqushuiyin.bean;

/**
	一键登录SDK返回的token
 */
public class QuickLoginBean {
    private String token;

    public String getToken() {
        return token;
    }
}
