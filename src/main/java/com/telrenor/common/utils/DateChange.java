/*
 * Formats a millisecond timestamp, given as a decimal string, as either a Chinese-style date or a
 * yyyy-MM-dd date. Both use the default time zone.
 */
package com.telrenor.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateChange {



    public static String timeStampDate(String timeStamp) {
        // A non-numeric string throws NumberFormatException here, outside the try, so the
        // exception reaches the caller.
        Long time = Long.parseLong(timeStamp);
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        String dateText = format.format(time);
        Date date = null;
        try {
            // The formatted text is parsed back and formatted again; if that parse fails, null is
            // returned.
            date = format.parse(dateText);

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return format.format(date);
    }
    public static String timeStampDateTwo(String timeStamp) {
        Long time = Long.parseLong(timeStamp);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateText = format.format(time);
        Date date = null;
        try {
            date = format.parse(dateText);

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return format.format(date);
    }



    public static String dateToStamp(String s) throws ParseException {
        long timeStamp = System.currentTimeMillis()/1000;
        //请求时间
        String requestTime = String.valueOf(timeStamp);//时间戳转换成字符串
        return requestTime;
    }
}
