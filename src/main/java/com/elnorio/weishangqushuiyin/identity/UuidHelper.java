package com.elnorio.weishangqushuiyin.identity;

import android.text.TextUtils;

import com.elnorio.weishangqushuiyin.helper.SpUtils;

import java.util.UUID;

public class UuidHelper {

    public static String getOrCreateUuid() {
        String uuidStr = SpUtils.getDefault().getString("UUID_STR", "");
        if (TextUtils.isEmpty(uuidStr)) {
            // The new id is not saved here, so with nothing stored each call returns a different
            // id.
            uuidStr = "bn_" + UUID.randomUUID().toString();
        }
        return uuidStr;
    }

}
