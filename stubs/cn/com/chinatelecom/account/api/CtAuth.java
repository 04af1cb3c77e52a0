package cn.com.chinatelecom.account.api;

import android.content.Context;

/**
 * Stand-in for the China Telecom account SDK's entry class: only the context its log queue reads.
 * Nothing sets it here, so the queue never flushes.
 */
public class CtAuth {
    public static Context mContext;
}
