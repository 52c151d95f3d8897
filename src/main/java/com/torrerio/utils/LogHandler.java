package com.torrerio.utils;

import android.util.Log;

import com.torrerio.imb.appconfig.MyApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes a line to logcat and appends it, time-stamped, to the app's log file
 * (MyApplication.LOG_FILE). A file that cannot be written is skipped.
 */
public class LogHandler {

    public static synchronized void writeFile(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        File file = new File(MyApplication.LOG_FILE);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
            writer.write(time + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.w("LogHandler", "log file: " + e.getMessage());
        }
    }
}
