package com.example.a14409.overtimerecord.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.presenter.Constents;

import java.math.BigDecimal;

/**
 * The salary settings: monthly salary, attendance days, daily hours, hourly salary, the custom
 * hourly overtime money, and per overtime kind its hourly pay and multiple.
 */
public class SalaryUtils {

    private static final String SALARY = "salary_month";
    private static final String WORK_DAY = "salary_work_day";
    private static final String DAILY_WORK_TIME = "salary_daily_work_time";
    private static final String HOUR_SALARY = "salary_hour_salary";
    private static final String HOUR_MONEY = "salary_hour_money";

    private static BigDecimal number(String key, String defaultValue) {
        String value = SPStaticUtils.getString(key, "");
        try {
            return new BigDecimal(TextUtils.isEmpty(value) ? defaultValue : value.trim());
        } catch (NumberFormatException e) {
            return new BigDecimal(defaultValue);
        }
    }

    /** The monthly salary, 0 when unset. */
    public static BigDecimal getSalary() {
        return number(SALARY, "0");
    }

    public static void setSalary(String salary) {
        SPStaticUtils.put(SALARY, salary);
    }

    public static String getWorkDay() {
        return SPStaticUtils.getString(WORK_DAY, "21.75");
    }

    public static void setWorkDay(String workDay) {
        SPStaticUtils.put(WORK_DAY, workDay);
    }

    public static String getDailyWorkTime() {
        return SPStaticUtils.getString(DAILY_WORK_TIME, "8");
    }

    public static void setDailyWorkTime(String dailyWorkTime) {
        SPStaticUtils.put(DAILY_WORK_TIME, dailyWorkTime);
    }

    /** The hourly salary: salary / days / hours as worked out at setup. */
    public static BigDecimal getHourSalary() {
        return number(HOUR_SALARY, "0");
    }

    public static void setHourSalary(String hourSalary) {
        SPStaticUtils.put(HOUR_SALARY, hourSalary);
    }

    /** The custom hourly overtime money, offered for OTHER records. */
    public static BigDecimal getHourMoney() {
        return number(HOUR_MONEY, "0");
    }

    public static void setHourMoney(String hourMoney) {
        SPStaticUtils.put(HOUR_MONEY, hourMoney);
    }

    /**
     * A per-kind value. Unset, a multiple is the kind's legal multiple and an hourly pay is the
     * hourly salary times that multiple.
     */
    public static BigDecimal getNumber(String key) {
        for (Constents.OverTime overTime : Constents.OverTime.values()) {
            if (overTime.getMultipleKey().equals(key)) {
                return number(key, overTime.getDefaultMultiple());
            }
            if (overTime.getMoneyKey().equals(key)) {
                return number(key, getDerivedMoney(overTime).toPlainString());
            }
        }
        return number(key, "0");
    }

    /** The hourly pay a kind has while unset: the hourly salary times its multiple. */
    public static BigDecimal getDerivedMoney(Constents.OverTime overTime) {
        return getHourSalary().multiply(getNumber(overTime.getMultipleKey())).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public static void setNumber(String key, String value) {
        SPStaticUtils.put(key, value);
    }
}
