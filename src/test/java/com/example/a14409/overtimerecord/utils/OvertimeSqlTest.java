package com.example.a14409.overtimerecord.utils;

import static org.junit.Assert.assertArrayEquals;

import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class OvertimeSqlTest {

    private static long day(int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2024, month - 1, day);
        return calendar.getTimeInMillis();
    }

    private static Overtime row(long date, String type, Constents.OverTime multiple, int hour, int minute, int hourMoney) {
        Overtime overtime = new Overtime();
        overtime.date = String.valueOf(date);
        overtime.type = type;
        overtime.multiple = multiple.getCode();
        overtime.hour = hour;
        overtime.minute = minute;
        overtime.hourMoney = hourMoney;
        return overtime;
    }

    private static double[] sums(boolean isNet) {
        double[] result = new double[10];
        OvertimeSql.getOvertimeSql().getOvertimesByDate(new Date(day(3, 5)), times -> {
            for (int i = 0; i < 10; i++) {
                result[i] = times[i];
            }
        }, isNet);
        return result;
    }

    @Test
    public void attendanceMonthSums() {
        SalaryUtils.setNumber(Constents.OverTime.WEEKEND.getMoneyKey(), "30");
        SalaryUtils.setNumber(Constents.OverTime.SUNDAY.getMoneyKey(), "40");
        SalaryUtils.setNumber(Constents.OverTime.FESTIVAL.getMoneyKey(), "60");
        // OvertimeFragment.setView: rate 30, 2.5 h and subsidy 10 give 85.00.
        Overtime weekend = row(day(3, 5), "WORK", Constents.OverTime.WEEKEND, 2, 30, 0);
        weekend.priceSubsidy = "10";
        Overtime all = row(day(3, 7), "ALL", Constents.OverTime.FESTIVAL, 2, 0, 0);
        all.leaveHour = 1;
        all.leaveHourMoney = 2000;
        // setView: a leave of 4 h at 2500 shows 25.00 and -100.00.
        Overtime leave = row(day(3, 9), "LEAVE", Constents.OverTime.WEEKEND, 0, 0, 0);
        leave.leaveHour = 4;
        leave.leaveHourMoney = 2500;
        Overtime[] rows = {weekend, all, leave,
                row(day(3, 6), "WORK", Constents.OverTime.SUNDAY, 1, 0, 0),
                // OTHER is paid at the record's own hourMoney (3000 = 30.00 an hour).
                row(day(3, 8), "WORK", Constents.OverTime.OTHER, 1, 30, 3000),
                // An older LEAVE row keeps its hours in the main fields.
                row(day(3, 10), "LEAVE", Constents.OverTime.WEEKEND, 2, 0, 2500),
                // Outside [3-5, 4-5): not counted.
                row(day(3, 4), "WORK", Constents.OverTime.WEEKEND, 3, 0, 0),
                row(day(4, 5), "WORK", Constents.OverTime.WEEKEND, 3, 0, 0)};
        for (Overtime overtime : rows) {
            DB.overtimeDao().insert(overtime);
        }

        // updateMonthView and MonthlyFragment.setData: hours = [0..3] = 7, overtime pay = [7..9] = 290,
        // and [6] is the leave money, negative, added to the month's total.
        double[] expected = {2.5, 1, 2, 1.5, 7, 6, -170, 75 + 40 + 120, 45, 10};
        assertArrayEquals(expected, sums(false), 1e-9);
        // Signed out, the server is not asked: the local table answers.
        assertArrayEquals(expected, sums(true), 1e-9);
    }
}
