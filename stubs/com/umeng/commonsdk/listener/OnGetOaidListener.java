package com.umeng.commonsdk.listener;

/**
 * Stand-in for the Umeng common SDK's advertising-id callback.
 */
public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
