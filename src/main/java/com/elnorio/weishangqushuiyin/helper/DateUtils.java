package com.elnorio.weishangqushuiyin.helper;

import java.util.Calendar;

public class DateUtils {

    /**
     * Number of days in the month, with month 1-12: (2024, 2) gives 29.
     */
    public static int getDaysOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
