/*
 * Turns epoch milliseconds or Date objects into display strings with fixed patterns, using the
 * default locale and time zone, and computes absolute time differences in whole units.
 */
package com.renritec.passenger.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * Shared by formatDateTime; the two minute-level formatters build a fresh formatter on each
     * call instead.
     */
    public final static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String formatMonthDayHourMinute(long timeMillis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
        try {
            return dateFormat.format(toDate(timeMillis));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatDateTimeMinute(long timeMillis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            return dateFormat.format(toDate(timeMillis));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatDateTime(Date date) {
        return formatDate(date, DATE_TIME_FORMAT);
    }

    public static String formatDate(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    public static Date toDate(long time) {
        return new Date(time);
    }

    /**
     * 计算两个时间的差值
     *
     * @param time1 时间1
     * @param time2 时间2
     * @param unit  单位（毫秒数）
     * @return 差值的绝对值，单位不支持时返回-1
     */
    public static long diffInUnit(Long time1, Long time2, int unit) {
        // Both arguments are unboxed, so neither may be null.
        return convertDiffUnit(time1 - time2, unit);
    }

    private static long convertDiffUnit(long diff, int unit) {
        // 单位：毫秒、秒、分、时、天
        switch (unit) {
            case 1:
            case 1000:
            case 60000:
            case 3600000:
            case 86400000:
                // Integer division truncates: a 90000 ms difference in minutes (60000) gives 1,
                // and swapping the two times gives the same result.
                return Math.abs(diff) / unit;
            default:
                // Any other divisor, such as 500, yields -1 rather than a quotient.
                return -1;
        }
    }

}
