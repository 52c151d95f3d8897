/*
 * Produces date strings from the device clock in three patterns, steps a yyyy-MM-dd date back by
 * one day, and compares a yyyy-MM-dd HH:mm:ss string with the current time. Each method builds its
 * own SimpleDateFormat in the default locale and time zone, so no formatter is shared between
 * calls.
 */
package com.telrenor.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @描述：[日期工具]
 */
public class DateUtils {
    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

    /**
     * A malformed date throws ParseException to the caller.
     */
    public static String getYesterdayDate(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date currentDate = format.parse(date);
        long time = currentDate.getTime();
        // Subtracts 86,400,000 ms from midnight of the parsed day and reformats, so month and year
        // boundaries roll over through the calendar.
        Date yesterday = new Date(time - 1000 * 60 * 60 * 24);
        return format.format(yesterday);
    }

    public static String getCurrentMonthDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

    public static String getCurrentDetailDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

    /*
    *
    * 判断当前时间和所传的时间戳进行对比，当前时间在时间戳前，返回true，当前时间在时间戳后，返回false，发生异常返回true
    * */
    public static boolean compareTimeWithCurrent(String time) {
        boolean isBeforeCurrent = true;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date paramsDate= format.parse(time);
            long paramsTime= Long.valueOf(paramsDate.getTime());
            long currentTime = System.currentTimeMillis();
            // The comparison is strict, so a time equal to the current millisecond still counts as
            // not passed and returns true.
            if(paramsTime < currentTime){
                isBeforeCurrent = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isBeforeCurrent;
    }
}
