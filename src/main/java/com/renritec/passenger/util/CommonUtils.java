/*
 * Static helpers for validating and formatting values shown in the app: phone numbers, car-type
 * and star-level labels, time, distance and price conversions, near-zero coordinate checks, and
 * whether the app's process is in the foreground. They keep no state, and only the coordinate
 * checks call one another, sharing isZero.
 */
package com.renritec.passenger.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.renritec.passenger.app.AppConstants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class CommonUtils {

    /**
     * 判断手机号码是否有效
     */
    public static boolean isValidPhone(String phone) {
        // Null or empty returns false before the regex runs; otherwise the whole string must be a
        // 1 followed by exactly ten digits, so twelve digits or a leading 2 fail.
        return TextUtils.isEmpty(phone) ? false : phone.matches("^1\\d{10}$");
    }

    /**
     * 获取订单的车辆类型名
     */
    public static String getCarTypeName(String carType) {
        if (!TextUtils.isEmpty(carType)) {
            // A non-numeric string throws NumberFormatException here; a number matching no type
            // falls through to the empty result.
            int i = Integer.valueOf(carType);
            if (i == AppConstants.CarType.FAST) {
                return "快车";
            }
            if (i == AppConstants.CarType.DEPARTURE) {
                return "送站";
            }
            if (i == AppConstants.CarType.ARRIVALS_01) {
                return "接站";
            }
            if (i == AppConstants.CarType.ARRIVALS_02) {
                return "接机";
            }
            if (i == AppConstants.CarType.DEPARTURE_AGREEMENT) {
                return "送机";
            }
        }
        return "";
    }

    public static int secondsToMinutes(long seconds) {
        // Minutes are rounded half up: 119 s gives 2, 89 s gives 1.
        BigDecimal decimal = new BigDecimal(seconds).divide(new BigDecimal(60), 0, BigDecimal.ROUND_HALF_UP);
        return decimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    public static float metersToKilometers(int meters) {
        // Keeps two decimals rounded half up: 1234 gives 1.23 and 1235 gives 1.24, and the result
        // is then narrowed to float.
        return new BigDecimal(meters).divide(new BigDecimal("1000"), 2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static boolean isEmptyLatLng(LatLng latLng) {
        // Both coordinates must be near zero; one near-zero coordinate alone does not count as
        // empty.
        return latLng == null || (isZero(latLng.latitude) && isZero(latLng.longitude));
    }

    public static boolean isZero(double cod) {
        // Anything within 0.01 of zero counts, so 0.005 is zero but 0.02 is not.
        return Math.abs(cod - 0.0) < 0.01;
    }

    public static boolean isZeroCoordinate(double lat, double lng) {
        return isZero(lat) && isZero(lng);
    }

    public static String formatPrice(String price) {
        // "12.345" gives "12.35" and "5" gives "5.00"; a null or non-numeric string throws instead
        // of returning.
        return new BigDecimal(price).setScale(2, RoundingMode.HALF_UP).toString();
    }

    //返回星级
    public static String getStarLevel(String starLevelName) {
        if (TextUtils.isEmpty(starLevelName)) {
            return "0";
        }
        if ("五星司机".equals(starLevelName)) {
            return "5";
        }
        if ("四星司机".equals(starLevelName)) {
            return "4";
        }
        if ("三星司机".equals(starLevelName)) {
            return "3";
        }
        if ("二星司机".equals(starLevelName)) {
            return "2";
        }
        if ("一星司机".equals(starLevelName)) {
            return "1";
        }
        // Any other non-empty name also maps to "0", the same as empty input.
        return "0";
    }

    /**
     * 程序是否在前台运行
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean isAppForeground = false;
        // From Lollipop on, scans every running process and reports true if any process at
        // foreground importance lists this package; the loop does not stop at the first match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    String[] activeProcessList = appProcess.pkgList;
                    for (String activeProcess : activeProcessList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isAppForeground = true;
                        }
                    }
                }
            }
        } else {
            //noinspection deprecation
            String topActivity = am.getRunningTasks(1).get(0).topActivity.getPackageName();
            // Older versions only check the package of the top activity in the most recent task.
            if (topActivity.equals(context.getPackageName())) {
                isAppForeground = true;
            }
        }
        return isAppForeground;
    }

}
