/*
 * Robolectric tests that pin the data-layer helpers: amount parsing and rounding, the overtime
 * table's range and type queries, the salary settings in shared preferences, and SaveShare.
 * insert() writes rows straight through the DAO, with dates stored as millisecond text, so each
 * query test controls which rows exist.
 */
package com.example.a14409.overtimerecord.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private static final long DAY = 86400000L;
    private static final long MIDNIGHT = 1767225600000L;

    private static void insert(long date, Constents.OverTime_Type type) {
        Overtime overtime = new Overtime();
        overtime.date = String.valueOf(date);
        overtime.type = type.name();
        DB.overtimeDao().insert(overtime);
    }

    private static List<String> dates(List<Overtime> overtimes) {
        List<String> dates = new ArrayList<>();
        for (Overtime overtime : overtimes) {
            // Each row becomes type@day, counting whole days from MIDNIGHT, so an ALL row at
            // MIDNIGHT + 2 * DAY reads ALL@2 and the list order shows in the string.
            dates.add(overtime.type + "@" + (Long.parseLong(overtime.date) - MIDNIGHT) / DAY);
        }
        return dates;
    }

    @Test
    public void amountTextsCountBlankAndNullAsZero() {
        // Null, empty, blank and "null" texts add nothing and spaces are trimmed, so the sum is 3
        // + 4.5 = 7.5.
        assertEquals("7.5", ComputeNumber.add("3", null, "", " ", "null", " 4.5 ").toPlainString());
        assertEquals("-1", ComputeNumber.add("", "-1").toPlainString());
        assertEquals("2.50", ComputeNumber.format(2.5));
        // 0.125 gives 0.13, so rounding is half up; half even would give 0.12.
        assertEquals("0.13元", ComputeNumber.format(0.125, "元"));
        assertEquals("12.35", PriceUtils.standardNumber(" 12.345 "));
        assertEquals("100", PriceUtils.standardNumber("100.00"));
        assertEquals("0", PriceUtils.standardNumber("abc"));
        assertEquals("0", PriceUtils.standardNumber(null));
    }

    @Test
    public void timeSpaceHoldsBothEndsOfTheDay() {
        // The rows one millisecond outside each end of the day must be left out, and the two
        // inside must come back in date order.
        insert(MIDNIGHT - 1, Constents.OverTime_Type.WORK);
        insert(MIDNIGHT, Constents.OverTime_Type.WORK);
        insert(MIDNIGHT + DAY - 1, Constents.OverTime_Type.LEAVE);
        insert(MIDNIGHT + DAY, Constents.OverTime_Type.WORK);

        List<Overtime> day = DB.overtimeDao().selectTimeSpace(MIDNIGHT, MIDNIGHT + DAY - 1);
        assertEquals(2, day.size());
        assertEquals(String.valueOf(MIDNIGHT), day.get(0).date);
        assertEquals(String.valueOf(MIDNIGHT + DAY - 1), day.get(1).date);
    }

    @Test
    public void selectTypeFiltersByTypeAndRange() {
        // The rows are inserted out of date order, so the asserts also check that results come
        // back sorted by date.
        insert(MIDNIGHT + 2 * DAY, Constents.OverTime_Type.ALL);
        insert(MIDNIGHT + DAY, Constents.OverTime_Type.LEAVE);
        insert(MIDNIGHT, Constents.OverTime_Type.WORK);
        insert(MIDNIGHT + 3 * DAY, Constents.OverTime_Type.WORK);

        long to = MIDNIGHT + 3 * DAY - 1;
        // WORK@3 lies one millisecond past to, and the ALL row matches a WORK or LEAVE query as
        // well as ALL.
        assertEquals("[WORK@0, ALL@2]", dates(DBUtils.selectType("WORK", MIDNIGHT, to)).toString());
        assertEquals("[LEAVE@1, ALL@2]", dates(DBUtils.selectType("LEAVE", MIDNIGHT, to)).toString());
        assertEquals("[WORK@0, LEAVE@1, ALL@2]", dates(DBUtils.selectType("ALL", MIDNIGHT, to)).toString());
        // The 3 counts WORK at days 0 and 3 plus the ALL row at day 2; starting just after that
        // ALL row leaves only a WORK row, so LEAVE counts 0.
        assertEquals(3, DBUtils.selectTypeSize("WORK", 0, Long.MAX_VALUE));
        assertEquals(0, DBUtils.selectTypeSize("LEAVE", MIDNIGHT + 2 * DAY + 1, Long.MAX_VALUE));
    }

    @Test
    public void salarySettingsRoundTripWithDefaults() {
        SPStaticUtils.clear();
        Constents.OverTime weekend = Constents.OverTime.WEEKEND;
        assertEquals(0, SalaryUtils.getSalary().signum());
        SalaryUtils.setSalary("5000");
        SalaryUtils.setHourSalary("20");
        assertEquals("5000", SalaryUtils.getSalary().toPlainString());

        assertEquals("1.5", SalaryUtils.getNumber(weekend.getMultipleKey()).toPlainString());
        // With no stored amount, the rate is the hour salary times the multiple: 20 × 1.5 = 30.00
        // for weekends, and 60.00 for festivals, three times 20.
        assertEquals("30.00", SalaryUtils.getNumber(weekend.getMoneyKey()).toPlainString());
        assertEquals("60.00", SalaryUtils.getNumber(Constents.OverTime.FESTIVAL.getMoneyKey()).toPlainString());

        SalaryUtils.setNumber(weekend.getMultipleKey(), "2");
        assertEquals("40.00", SalaryUtils.getNumber(weekend.getMoneyKey()).toPlainString());
        SalaryUtils.setNumber(weekend.getMoneyKey(), "35.5");
        // A stored amount is read back as given (35.5), not as the derived 40.00.
        assertEquals(35.5, SalaryUtils.getNumber(weekend.getMoneyKey()).doubleValue(), 0);
    }

    @Test
    public void saveShareRoundTrip() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", SaveShare.getValue(context, "checking"));
        // A missing key reads as empty text but as 1 when read as a number.
        assertEquals(1d, SaveShare.getNumberValue(context, "checking"), 0);

        SaveShare.saveValue(context, "checking", "" + Utils.toSplitDay(3));
        assertEquals("3", SaveShare.getValue(context, "checking"));
        assertEquals(3d, SaveShare.getNumberValue(context, "checking"), 0);
    }
}
