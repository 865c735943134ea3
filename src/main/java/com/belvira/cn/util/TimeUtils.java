package com.belvira.cn.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** Formats epoch milliseconds with the pattern, e.g. "yyyy-MM-dd". */
    public static String getTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Same as getTime: epoch milliseconds with the pattern. */
    public static String timestampToStr(long millis, String pattern) {
        return getTime(millis, pattern);
    }

    /** "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, else "yyyy-MM-dd". */
    public static String getChatTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return getTime(millis, "yyyy-MM-dd");
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return getTime(millis, "HH:mm");
        }
        if (days == 1) {
            return "昨天 " + getTime(millis, "HH:mm");
        }
        return getTime(millis, "MM-dd HH:mm");
    }

    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座",
            "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    // first day of the next sign in each month
    private static final int[] SIGN_START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /** The sign of a birthday; month is 1-12. */
    public static String getConstellation(int month, int day) {
        return day < SIGN_START_DAYS[month - 1] ? CONSTELLATIONS[month - 1] : CONSTELLATIONS[month];
    }
}
