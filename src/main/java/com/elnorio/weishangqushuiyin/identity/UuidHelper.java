/*
 * Returns a stored identifier, creating it once. When UUID_STR is missing or empty it saves "bn_"
 * plus a random UUID, so later calls return that same string.
 */
package com.elnorio.weishangqushuiyin.identity;

import android.text.TextUtils;

import com.elnorio.weishangqushuiyin.helper.SpUtils;

import java.util.UUID;

public class UuidHelper {

    public static String getOrCreateUuid() {
        String uuidStr = SpUtils.getDefault().getString("UUID_STR", "");
        if (TextUtils.isEmpty(uuidStr)) {
            uuidStr = "bn_" + UUID.randomUUID().toString();
            SpUtils.getDefault().putString2("UUID_STR", uuidStr);
        }
        return uuidStr;
    }

}
