package com.zalvonix.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times come as text: either epoch milliseconds ("1546300800000") or "yyyy-MM-dd HH:mm:ss".
 */
public final class TimeUtil {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private TimeUtil(){}

    /**
     * Now, as epoch milliseconds in text.
     */
    public static String getCurrentTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * How long ago: "刚刚", "5分钟前", "3小时前", "2天前"; from 30 days on the date "yyyy-MM-dd".
     * Unreadable text is returned as it is.
     */
    public static String recentTime(String time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return format(date, "yyyy-MM-dd");
    }

    /**
     * "HH:mm" for a time of today, "yyyy-MM-dd HH:mm" for any other day.
     */
    public static String getTimeForTaday(String time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        boolean today = then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        return format(date, today ? "HH:mm" : "yyyy-MM-dd HH:mm");
    }

    /**
     * The time in the given SimpleDateFormat pattern; unreadable text is returned as it is.
     */
    public static String formatTime(String time, String pattern) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        return format(date, pattern);
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String time) {
        if (StringUtil.isEmpty(time)) {
            return null;
        }
        try {
            if (time.matches("\\d+")) {
                return new Date(Long.parseLong(time));
            }
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (Exception e) {
            return null;
        }
    }
}
