// Stand-in for blankj utilcode TimeUtils (old API): spans are absolute, strings are yyyy-MM-dd HH:mm:ss.
package com.blankj.utilcode.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String[] UNITS = {"天", "小时", "分钟", "秒", "毫秒"};
    private static final long[] UNIT_LEN = {86400000L, 3600000L, 60000L, 1000L, 1L};

    private TimeUtils() {
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String getNowString() {
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(new Date());
    }

    /** |time0 - time1| in the given unit (ms per unit). */
    public static long getTimeSpan(String time0, String time1, int unit) {
        return Math.abs(toMillis(time0) - toMillis(time1)) / unit;
    }

    /** |time0 - time1| as e.g. "2天3小时", with at most precision units; "" below the first unit. */
    public static String getFitTimeSpan(String time0, String time1, int precision) {
        if (precision <= 0) return null;
        precision = Math.min(precision, UNITS.length);
        long span = Math.abs(toMillis(time0) - toMillis(time1));
        if (span == 0) return "0" + UNITS[precision - 1];
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < precision; i++) {
            if (span >= UNIT_LEN[i]) {
                long n = span / UNIT_LEN[i];
                span -= n * UNIT_LEN[i];
                sb.append(n).append(UNITS[i]);
            }
        }
        return sb.toString();
    }

    private static long toMillis(String time) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }
}
