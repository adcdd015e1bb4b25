package com.example.a14409.overtimerecord.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Dates as text and day counts.
 */
public class DateUtils {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    public static String l2s(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /** Whole days from d1 to d2, both in pattern; 0 when either cannot be read. */
    public static int differentDaysByMillisecond(String d1, String d2, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Read as UTC so that a summer-time change between the two does not cost a day.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return (int) ((format.parse(d2).getTime() - format.parse(d1).getTime()) / DAY);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The weekday, "周一".."周日". */
    public static String weekStr(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return "周" + "日一二三四五六".charAt(calendar.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /** Whole days between the two instants. */
    public static long getDistanceTime(long time1, long time2) {
        return Math.abs(time1 - time2) / DAY;
    }

    /** The day, "yyyy-MM-dd", of an epoch-millis text. */
    public static String getDate(String millis) {
        return l2s(Long.parseLong(millis), "yyyy-MM-dd");
    }

    public static String formatDateTime(long millis) {
        return l2s(millis, "yyyy-MM-dd HH:mm:ss");
    }
}
