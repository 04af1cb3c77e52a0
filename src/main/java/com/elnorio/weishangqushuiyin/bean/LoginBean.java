/*
 * Read-only login result; no constructor or setter here assigns accountId or token.
 */
package com.elnorio.weishangqushuiyin.bean;

/**
	登录结果
 */
public class LoginBean {
    private String accountId;
    private String token;

    public String getAccountId() {
        return accountId;
    }

    public String getToken() {
        return token;
    }
}
