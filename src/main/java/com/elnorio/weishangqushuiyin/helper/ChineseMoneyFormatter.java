/*
 * Converts an amount string such as "1,005.20" into Chinese capital-money text. toChineseCapital
 * strips commas, splits at the dot and normalizes the integer part through Long. Each part becomes
 * a digit array that formatIntegerPart and formatDecimalPart render separately before the two
 * results are joined. hasWanPart runs first to decide whether the 万 section holds any non-zero
 * digit, so formatIntegerPart knows whether a zero in that slot should still print 万.
 */
package com.elnorio.weishangqushuiyin.helper;

public class ChineseMoneyFormatter {
    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    /**
     * Indexed by a digit's place counted from the right, so UNITS[0] is 元, UNITS[4] is 万 and
     * UNITS[8] is 亿. Its 16 entries cap the integer part at 16 digits.
     */
    private static final String[] UNITS = {"元", "拾", "佰", "仟", "万", "拾", "佰", "仟", "亿", "拾", "佰", "仟", "万", "拾", "佰", "仟"};
    private static final String[] SMALL_UNITS = {"角", "分", "厘"};

    // 转换整数部分
    private static String formatIntegerPart(int[] digits, boolean isWan) {
        StringBuffer chineseMoney = new StringBuffer("");
        String unit = "";
        int digitsLen = digits.length;
        for (int i = 0; i < digitsLen; i++) {
            String num = "";
            // A zero prints only a section unit on a section boundary, plus 零 when the next digit
            // is non-zero, so a run of zeros collapses to one 零. Trace for "1005": 壹仟, then the
            // first zero prints nothing, the second prints 零 because 5 follows, then 伍元, giving
            // 壹仟零伍元.
            if (digits[i] == 0) {
                // The 万 at place 5 is printed only when isWan is set. For "100000000" the four
                // digits below 亿 are all zero, so the result is 壹亿元 rather than 壹亿万元.
                if (digitsLen - i == 13) // 万(亿)
                    unit = UNITS[4];
                else if (digitsLen - i == 9) // 亿
                    unit = UNITS[8];
                else if (digitsLen - i == 5 && isWan) // 判断是否有使用万为单位
                    unit = UNITS[4]; // 万
                else if (digitsLen - i == 1) // 元
                    unit = UNITS[0];
                else
                    unit = "";
                // 零位上只输出节单位（万、亿、元）
                num = unit;
                // 连续出现0n(n!=0)的情况
                if (digitsLen - i > 1 && digits[i + 1] != 0) {
                    num = num + DIGITS[0];
                }
            }
            // 非零的数字后添加单位
            if (digits[i] != 0) {
                num = DIGITS[digits[i]] + UNITS[digitsLen - i - 1];
            }
            chineseMoney.append(num);
        }
        return chineseMoney.toString();
    }

    // 输入的金额转换int数组
    private static int[] toDigitArray(String str) {
        int[] ints = new int[str.length()];
        // Each character becomes one int, so the input must hold only decimal digits. An empty
        // string yields an empty array, which both formatters turn into empty text.
        for (int i = 0; i < str.length(); ) {
            int j = i + 1;
            ints[i] = Integer.parseInt(str.substring(i, j));
            i = j;
        }
        return ints;
    }

    // 小写金额转大写
    public static String toChineseCapital(String mymoney) {
        String integerStr; // 整数部分
        String decimalStr; // 小数部分
        // 初始化：分离整数部分和小数部分
        mymoney = mymoney.replaceAll(",", ""); // 去掉千分位逗号
        if (mymoney.indexOf(".") > 0) {
            integerStr = mymoney.substring(0, mymoney.indexOf("."));
            decimalStr = mymoney.substring(mymoney.indexOf(".") + 1);
        } else if (mymoney.indexOf(".") == 0) {
            integerStr = "";
            decimalStr = mymoney.substring(1);
        } else {
            integerStr = mymoney;
            decimalStr = "";
        }
        // 去掉整数部分的前导0
        if (!integerStr.equals("")) {
            // Round-tripping through Long drops leading zeros, so "007" becomes "7". An all-zero
            // part becomes empty and prints nothing, not even 元, so "0.5" yields just 伍角.
            integerStr = Long.toString(Long.parseLong(integerStr));
            if (integerStr.equals("0")) {
                integerStr = "";
            }
        }
        // 检测整数部分是否有万
        boolean isWan = hasWanPart(integerStr);
        // 整数部分位数
        int integerLen = integerStr.length();
        // Integer parts longer than the 16 places in UNITS are returned as given (after comma
        // removal) instead of being converted.
        if (integerLen > UNITS.length) {
            System.out.println(mymoney + ":超出处理能力");
            return mymoney;
        }
        // 整数部分的数组
        int[] integerDigits = toDigitArray(integerStr);
        // 转换整数部分金额
        String integerPart = formatIntegerPart(integerDigits, isWan);
        // 小数部分的数组
        int[] decimalDigits = toDigitArray(decimalStr);
        // 转换小数部分金额
        String decimalPart = formatDecimalPart(decimalDigits);

        return integerPart + decimalPart;
    }

    // 格式化小数部分
    private static String formatDecimalPart(int[] decimalDigits) {

        StringBuffer chineseMoneyDecimal = new StringBuffer("");
        String decimalUnit = "";
        for (int i = 0; i < decimalDigits.length; i++) {
            // Only 角, 分 and 厘 exist, so digits past the third are dropped. Zero digits print
            // nothing, so [2,0] gives 贰角.
            if (i == 3) {
                break;
            }
            decimalUnit = (decimalDigits[i] == 0 ? "" : DIGITS[decimalDigits[i]] + SMALL_UNITS[i]);
            chineseMoneyDecimal.append(decimalUnit);
        }
        return chineseMoneyDecimal.toString();
    }


    private static boolean hasWanPart(String integerStr) {
        int integerLen = integerStr.length();
        // Reads the four digits just above the lowest four. For "123450000" it reads "2345" and
        // returns true; for "100000000" it reads "0000" and returns false. With four digits or
        // fewer there is no 万 section.
        if (integerLen > 4) {
            String subInteger = "";
            if (integerLen > 8) {
                subInteger = integerStr.substring(integerLen - 8, integerLen - 4);
            } else {
                subInteger = integerStr.substring(0, integerLen - 4);
            }
            return Integer.parseInt(subInteger) > 0;
        } else {
            return false;
        }
    }

}
