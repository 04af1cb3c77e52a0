package com.chuanglan.shanyan_sdk.listener;

/** Stand-in for the Shanyan SDK listener of the same name (see OneKeyLoginManager). */
public interface InitListener {
    void getInitStatus(int code, String result);
}
