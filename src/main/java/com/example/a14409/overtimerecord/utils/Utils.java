package com.example.a14409.overtimerecord.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Day texts of the home screen, the wage statistics key and the attendance period.
 */
public class Utils {

    public static String getShowDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /** The local midnight of a "yyyy-MM-dd" day. */
    public static Date getStrDate(String date) {
        return new SimpleDateFormat("yyyy-MM-dd").parse(date, new ParsePosition(0));
    }

    public static CharSequence getShowMonthDay(Date date) {
        return new SimpleDateFormat("MM月dd日").format(date);
    }

    /** The weekday, "星期一".."星期日". */
    public static CharSequence getShowWeekday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return "星期" + "日一二三四五六".charAt(calendar.get(Calendar.DAY_OF_WEEK) - 1);
    }

    /** The wage statistics key of the month, "yyyyMM". */
    public static String obWageName(Date date) {
        return obWageName(date, "yyyyMM");
    }

    public static String obWageName(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * The attendance period that holds today, "MM.dd-MM.dd", for the split day checking: it runs
     * from that day to the day before it a month later.
     */
    public static String CheckingDate(String checking) {
        Calendar start = Calendar.getInstance();
        int day = Integer.parseInt(checking);
        if (start.get(Calendar.DAY_OF_MONTH) < day) {
            start.add(Calendar.MONTH, -1);
        }
        start.set(Calendar.DAY_OF_MONTH, day);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 1);
        end.add(Calendar.DAY_OF_MONTH, -1);
        SimpleDateFormat format = new SimpleDateFormat("MM.dd");
        return format.format(start.getTime()) + "-" + format.format(end.getTime());
    }

    /** The attendance split day to keep: day when it is one of 1..28, else 1. */
    public static int toSplitDay(int day) {
        return day >= 1 && day <= 28 ? day : 1;
    }

    public static String doubleToString(double value) {
        return String.format("%.2f", value);
    }
}
