/*
 * Gates Android logcat output behind the static IS_LOG_MODE_ON flag. That flag starts false and
 * nothing in this class sets it, so every method except error(tag, msg, throwable) logs nothing
 * until it is changed. Empty or null messages are always dropped. verbose, info, warn and
 * error(tag, msg) also pass the message to writeLogtoFile; debug and error(msg) go to logcat only.
 * getLogPath builds a folder path on external storage.
 */
package com.belvira.cn.util;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;

public class LogUtil {
    private static final String TAG = "LogUtil";
    /**
     * 是否打开log模式
     */
    private static boolean IS_LOG_MODE_ON;
    private static final int LOG_LEVEL = 2;
    private static SimpleDateFormat logfile = new SimpleDateFormat("yyyy-MM-dd");// 日志文件格式
    private static SimpleDateFormat myLogSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 日志的输出格式
    private static String MYLOGFILEName = "log.txt";// 本类输出的日志文件名称
    private static String MYLOG_PATH_SDCARD_DIR = "PA-VTM";// 文本文件保存在目录

    /**
     * The message must be non-empty and the flag on; both checks run before any logcat or file
     * call.
     */
    public static void verbose(String tag, String msg) {
        if (IS_LOG_MODE_ON && !TextUtils.isEmpty(msg)) {
            Log.v(tag, msg);
            writeLogtoFile("verbose", tag, msg);
        }
    }

    /**
     * Goes to logcat only; it never reaches writeLogtoFile.
     */
    public static void debug(String tag, String msg) {
        if (IS_LOG_MODE_ON && !TextUtils.isEmpty(msg)) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (IS_LOG_MODE_ON && !TextUtils.isEmpty(msg)) {
            Log.i(tag, msg);
            writeLogtoFile("info", tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (IS_LOG_MODE_ON && !TextUtils.isEmpty(msg)) {
            Log.w(tag, msg);
            writeLogtoFile("warn", tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (IS_LOG_MODE_ON && !TextUtils.isEmpty(msg)) {
            Log.e(tag, msg);
            writeLogtoFile("error", tag, msg);
        }
    }

    /**
     * Uses the class's own TAG because no tag is passed in.
     */
    public static void error(String msg) {
        if (IS_LOG_MODE_ON && !TextUtils.isEmpty(msg)) {
            Log.e(TAG, msg);
        }
    }

    /**
     * Ignores IS_LOG_MODE_ON, so errors with a throwable reach logcat even when logging is off;
     * only an empty message is dropped.
     */
    public static void error(String tag, String msg, Throwable throwable) {
        if (!TextUtils.isEmpty(msg)) {
            Log.e(tag, msg, throwable);
        }
    }

    private static void writeLogtoFile(String mylogtype, String tag, String text) {

    }

    /**
     * 获取日志文件路径
     */
    private static String getLogPath() {
        // Stays "" when external storage is not mounted, so callers get an empty path instead of
        // one on missing storage.
        String path = "";
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + MYLOG_PATH_SDCARD_DIR;
        }
        return path;
    }

}
