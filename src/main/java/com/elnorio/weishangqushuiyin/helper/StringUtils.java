/*
 * Null-tolerant checks for empty strings, blank strings and mainland mobile numbers.
 */
package com.elnorio.weishangqushuiyin.helper;

import java.util.regex.Pattern;

/**
 * 字符串判断工具。
 */
public class StringUtils {

    /** 中国大陆手机号：1 开头的 11 位数字。 */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** null or "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** null, "" or white space only. */
    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isPhoneNumber(String s) {
        // Surrounding spaces are trimmed before matching. The second digit must be 3 to 9, so a
        // number starting 12 fails.
        return s != null && PHONE.matcher(s.trim()).matches();
    }
}
