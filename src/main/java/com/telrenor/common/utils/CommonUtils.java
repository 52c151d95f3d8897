/*
 * Assorted helpers with no shared state. They compute the minute difference between two formatted
 * timestamps, check whether location is enabled by a test that depends on the SDK level, write and
 * read a text file by path, and test whether a view lies fully inside its activity's content area.
 * File I/O failures are caught and logged, so the caller gets an empty string or an unwritten file
 * instead of an exception.
 */
package com.telrenor.common.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @描述：[通用类]
 */
public class CommonUtils {

    /**
     * 开始时间和结束时间相差多少
     * @param startDate
     * @param endDate
     * @return
     */
    public static long getTime(String startDate, String endDate) {
        // An empty or null start returns 0 before any parsing. An end that fails to parse also
        // ends at 0 through the catch.
        if(TextUtils.isEmpty(startDate)){
            return 0;
        }
        long min = 0;
        try {
            String dateFormat = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());
            Date dateStart = format.parse(startDate);
            Date dateEnd = format.parse(endDate);
            // The sign follows start minus end, so a start later than the end gives a positive
            // count and an earlier start gives a negative count.
            final long diff = dateStart.getTime() - dateEnd.getTime();
            // The total difference in whole minutes is returned. For example, a gap of
            // 1 day 2 h 5 min gives 1565.
            min = diff / (60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return min;
    }


    /**
     * 判断是否打开了GPS
     * @param resolver
     * @return
     */
    public static boolean isLocationEnabled(ContentResolver resolver) {
        // From KitKat on, the single LOCATION_MODE setting is read; older systems only expose the
        // comma-separated list of allowed providers.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            int locationMode = Settings.Secure.LOCATION_MODE_OFF;
            try {
                locationMode = Settings.Secure.getInt(resolver, Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                // A missing setting is treated as location being off.
                return false;
            }

            return !(locationMode == Settings.Secure.LOCATION_MODE_OFF);

        } else {
            String locationProviders = Settings.Secure.getString(resolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            // Any non-empty provider list counts as enabled, whichever providers it names.
            return TextUtils.isEmpty(locationProviders)?false:true;
        }
    }

    /**
     * 输出json到本地, 可以使用adb pull把文件拉出到桌面查看
     *
     * @param path
     * @param json
     */
    public static void outPrint(String path, String json) {
        File file = new File(path);
        // FileOutputStream truncates an existing file, so each call replaces the content. A path
        // that cannot be opened is only logged.
        try (PrintStream ps = new PrintStream(new FileOutputStream(file))) {
            ps.print(json);
        } catch (FileNotFoundException e) {
            Log.e("SearchAty out print", e.getMessage());
        }
    }


    /**
     * 从本地读取json
     * @param path
     */
    public static String getJson(String path) {
        StringBuilder sb = new StringBuilder();
        try (InputStream is = new FileInputStream(new File(path));
             BufferedReader br = new BufferedReader(new InputStreamReader(is))){
            String line;
            while ((line = br.readLine())!=null) {
                // readLine drops line breaks, so a multi-line file comes back as one joined line.
                // A missing file yields an empty string.
                sb.append(line);
            }
        } catch (IOException e) {
            Log.e("SearchAty get json", e.getMessage());
        }
        return sb.toString();
    }


    /**
     * View的覆盖检测
     * @param view
     * @param activity
     * @return
     */
    public static boolean isViewCovered(View view, Activity activity) {
        // A null activity is reported as covered.
        if (null == activity) {
            return true;
        }
        Rect rect = new Rect();
        Rect viewRect = new Rect();
        activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT).getGlobalVisibleRect(rect);
        view.getGlobalVisibleRect(viewRect);
        // Both rectangles are in screen coordinates. The view counts as covered unless its visible
        // part lies entirely within the content frame.
        return !rect.contains(viewRect);
    }
}
