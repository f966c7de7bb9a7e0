/*
 * Formats millisecond durations as clock text, converts a span into a count of a chosen unit, and
 * returns epoch times shifted from now by calendar fields. Each shift method starts from
 * Calendar.getInstance(), so it uses the device's default time zone and the moment of the call.
 */
package com.dalrotra.huawei.utils;

import android.annotation.SuppressLint;

import java.util.Calendar;

public class TimeUtils {

    /**
     * Splits ms into hours, minutes, seconds and leftover milliseconds by subtracting each larger
     * part; for 3,723,045 ms this gives 1 h, 2 min, 3 s and 45 ms, returning "01:02:03.045". Hours
     * are not wrapped at 24, so 90,000,000 ms gives "25:00:00".
     */
    public static String formateTime(long ms) {

        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;

        long hour = ms / hh;
        long minute = (ms - hour * hh) / mi;
        long second = (ms - hour * hh - minute * mi) / ss;
        long milliSecond = ms - hour * hh - minute * mi - second * ss;

        String strHour = "";
        if (hour < 10) {
            strHour += "0" + Long.toString(hour);
        } else {
            strHour += Long.toString(hour);
        }

        String strMinute = "";
        if (minute < 10) {
            strMinute += ":0" + Long.toString(minute);
        } else {
            strMinute += ":" + Long.toString(minute);
        }

        String strSecond = "";
        if (second < 10) {
            strSecond += ":0" + Long.toString(second);
        } else {
            strSecond += ":" + Long.toString(second);
        }

        String strMilliSecond = "";
        // The fraction is left off when it is zero, so 60,000 ms prints as "00:01:00" with no
        // ".000".
        if (milliSecond > 0 && milliSecond < 1000) {
            if (milliSecond < 10) {
                strMilliSecond += ".00" + Long.toString(milliSecond);
            } else if (milliSecond < 100) {
                strMilliSecond += ".0" + Long.toString(milliSecond);
            } else {
                strMilliSecond += "." + Long.toString(milliSecond);
            }

        }


        return strHour + strMinute + strSecond + strMilliSecond;
    }


    /**
     * The order of the two arguments does not matter, because only the absolute difference is
     * used.
     */
    public static int getFitTimeSpanV2(long millis0, long millis1, int precision) {
        return millis2FitTimeSpanV2(Math.abs(millis0 - millis1), precision);
    }

    @SuppressLint("DefaultLocale")
    public static int millis2FitTimeSpanV2(long millis, int precision) {
        if (millis <= 0) {
            return 0;
        }
        // Indexes 0 to 4 select days, hours, minutes, seconds and milliseconds.
        int[] units = new int[]{24 * 60 * 60 * 1000, 60 * 60 * 1000, 60 * 1000, 1000, 1};

        // A precision above 4 is clamped to milliseconds; for example, 90,000,000 ms at precision
        // 1 gives 90,000,000 / 3,600,000 = 25 hours.
        precision = Math.min(precision, units.length - 1);
        int unit = units[precision];
        // Integer division drops the remainder, so 1,999 ms at precision 3 gives 1.
        return (int) (millis / unit);
    }

    /**
     * 一年
     *
     * @return
     */
    public static long addOneYear() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, 1);
        return c.getTimeInMillis();
    }

    /**
     * 设置几分钟的时间，比如 10 分钟，  +10  ，就是10分钟之后 ， -10 就是10分钟之前
     *
     * @param minute
     * @return
     */
    public static long lessOrAddMinute(int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, minute);
        return c.getTimeInMillis();
    }


    /**
     * 设置几小时的时间，比如 10 小时，  +10  ，就是10小时之后 ， -10 就是10小时之前
     *
     * @param hour
     * @return
     */
    public static long lessOrAddHour(int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.HOUR, hour);
        return c.getTimeInMillis();
    }

    /**
     * Calendar.add moves the day back when the target month is shorter, so adding one month to 31
     * January gives the last day of February.
     */
    public static long addMonth(int month) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, month);
        return c.getTimeInMillis();
    }


    public static long addDay(int day) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, day);
        return c.getTimeInMillis();
    }

    /**
     * 当前时间加一分钟
     *
     * @return
     */
    public static long addOneMinute() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, 1);
        return c.getTimeInMillis();
    }

    public static long addMinute(int sum) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, sum);
        return c.getTimeInMillis();
    }
}
