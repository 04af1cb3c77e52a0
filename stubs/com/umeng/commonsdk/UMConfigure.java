package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

/**
 * Stand-in for the Umeng common SDK (analytics set-up). It records nothing and sends nothing.
 */
public class UMConfigure {

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    /**
     * No advertising id is read here, so the listener gets null.
     */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid(null);
    }
}
