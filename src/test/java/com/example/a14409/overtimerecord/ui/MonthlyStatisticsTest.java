/*
 * Checks the statistics screen's month totals and the forms that edit them, the refusal of an
 * empty amount, and the month detail list with its tabs, paging and image export. Records and
 * price entries are written straight through the DB daos, and settings through SalaryUtils and
 * SaveShare, before the screens are built with Robolectric. form plays a started form to its end
 * and hands its result back to the host. idle advances the looper clock so reloads run before any
 * text is read.
 */
package com.example.a14409.overtimerecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.EditActivity;
import com.example.a14409.overtimerecord.ui.activity.StatisticsActivity;
import com.example.a14409.overtimerecord.ui.activity.SubsidyAndDeductionActivity;
import com.example.a14409.overtimerecord.ui.activity.TimeMonthInfoListActivity;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MonthlyStatisticsTest {

    /**
     * Local midnight on 1 March 2024; Calendar.Builder leaves the time fields at zero.
     */
    private static final long MARCH = new Calendar.Builder().setDate(2024, Calendar.MARCH, 1).build().getTimeInMillis();
    /**
     * One day in milliseconds, added to MARCH or to a period start to place records on later days.
     */
    private static final long DAY = 86400000L;

    /**
     * Dates are stored as decimal strings of milliseconds, and multiple is stored as the enum's
     * code.
     */
    private static Overtime row(long date, String type, int hour, Constents.OverTime multiple) {
        Overtime overtime = new Overtime();
        overtime.date = String.valueOf(date);
        overtime.type = type;
        overtime.hour = hour;
        overtime.multiple = multiple.getCode();
        return overtime;
    }

    /** Overtime 2 h at 30 + 10 subsidy and 1 h OTHER at 40 (pay 110, 3 h); leave 4 h at 25 (-100). */
    private static void month(long start) {
        SalaryUtils.setSalary("5000");
        // The WEEKEND multiple's rate becomes 30 an hour, so the 2 h WORK row pays 60, plus its
        // subsidy of 10.
        SalaryUtils.setNumber(Constents.OverTime.WEEKEND.getMoneyKey(), "30");
        Overtime work = row(start + DAY, "WORK", 2, Constents.OverTime.WEEKEND);
        work.priceSubsidy = "10";
        DB.overtimeDao().insert(work);
        // An ALL row carries both an overtime part and a leave part.
        Overtime all = row(start + 2 * DAY, "ALL", 1, Constents.OverTime.OTHER);
        // Amounts here are in hundredths: 4000 is 40.00 an hour for the OTHER multiple. Its 1 h
        // therefore pays 40, and the month's overtime totals 60 + 10 + 40 = 110.
        all.hourMoney = 4000;
        all.leaveHour = 4;
        // 2500 is 25.00 an hour, so the 4 leave hours deduct 100.
        all.leaveHourMoney = 2500;
        DB.overtimeDao().insert(all);
    }

    /**
     * In the totals below, category "0" counts as a subsidy and "1" as a deduction, both for month
     * 202403.
     */
    private static void price(String category, String price) {
        PriceTypeBean bean = new PriceTypeBean();
        bean.category = category;
        bean.date = "202403";
        bean.price = price;
        DB.priceTypeDao().insert(bean);
    }

    private static void idle(int seconds) {
        // idleFor moves the looper clock forward, so posts delayed up to that many seconds also
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the form the host started, types price unless null, clicks button, returns the result. */
    private static Activity form(Activity host, Class<? extends Activity> type, String price, int button) {
        // The host must have started a form for result; the latest such request is taken.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        Activity form = Robolectric.buildActivity(type, started.intent).setup().get();
        // A null price leaves whatever amount the form opened with.
        if (price != null) ((EditText) form.findViewById(R.id.et_price)).setText(price);
        form.findViewById(button).performClick();
        // Robolectric does not deliver the form's result on its own, so it is passed to the host
        // as if the form had returned.
        shadowOf(host).receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // Three seconds lets the host's reload after the result finish.
        idle(3);
        return form;
    }

    @Test
    public void monthBreakdownAndItsEdits() {
        month(MARCH);
        price("0", "200");
        price("1", "80");
        // MARCH + 31 days - 1 ms is the last millisecond of 31 March, so the range covers the
        // whole month.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatisticsActivity.class)
                .putExtra("selectStartTime", MARCH).putExtra("selectEndTime", MARCH + 31 * DAY - 1);
        Activity activity = Robolectric.buildActivity(StatisticsActivity.class, intent).setup().get();
        idle(1);

        assertEquals("2024.03.01 — 03.31", text(activity, R.id.data));
        // 110 overtime + 5000 + 200 - 80 - 100 leave.
        assertEquals("5130.00元", text(activity, R.id.monthly_money));
        // 5110 is the base salary of 5000 plus the 110 overtime, before subsidies and deductions.
        assertEquals("5110.00元", text(activity, R.id.monthly_base_project_total));
        assertEquals("110.00元", text(activity, R.id.monthly_overtime_money_total));
        assertEquals("3.00小时", text(activity, R.id.monthly_base_hours));
        assertEquals("200.00元", text(activity, R.id.monthly_subsidy_total));
        // Deductions are the 100 leave plus the 80 category "1" entry; the child line shows the
        // leave part alone.
        assertEquals("180.00元", text(activity, R.id.monthly_leave_total));
        assertEquals("100.00元", text(activity, R.id.monthly_leave_total_child));

        activity.findViewById(R.id.add_subsidy_btn).performClick();
        // A 300 subsidy raises the total from 5130 to 5430 and stores a third entry for 202403.
        form(activity, SubsidyAndDeductionActivity.class, "300", R.id.save);
        assertEquals("5430.00元", text(activity, R.id.monthly_money));
        assertEquals(3, DB.priceTypeDao().select("202403").size());

        activity.findViewById(R.id.monthly_leave_other_month).performClick();
        // Setting 50 here takes the total from 5430 down to 5380.
        form(activity, EditActivity.class, "50", R.id.save);
        assertEquals("5380.00元", text(activity, R.id.monthly_money));
        assertEquals("50.00元", text(activity, R.id.monthly_leave_other_month));

        // The shown deduction opens with its amount; deleting it takes its 80 off the deductions.
        RecyclerView rv = activity.findViewById(R.id.rv_leave);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Calls the list's click listener directly for row 0, the 80 deduction, which opens the
        // edit form for result.
        adapter.getOnItemClickListener().onItemClick(adapter, rv, 0);
        Activity form = form(activity, EditActivity.class, null, R.id.delete);
        assertEquals("80", text(form, R.id.et_price));
        // Deleting the 80 deduction gives 5380 + 80 = 5460.
        assertEquals("5460.00元", text(activity, R.id.monthly_money));
    }

    @Test
    public void emptyAmountIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubsidyAndDeductionActivity.class)
                .putExtra("priceType", 1).putExtra("date", "202403");
        Activity form = Robolectric.buildActivity(SubsidyAndDeductionActivity.class, intent).setup().get();
        form.findViewById(R.id.save).performClick();
        assertFalse(form.isFinishing());
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        // The refused save stores nothing.
        assertEquals(0, DB.priceTypeDao().select().size());
    }

    @Test
    public void detailListOfTheCurrentMonth() {
        // Saves 28 under the checking key, which the assertions below show to be the day on which
        // each attendance month begins.
        SaveShare.saveValue(RuntimeEnvironment.getApplication(), "checking", "28");
        // No period extras are given, so the screen opens on the period holding today.
        Activity statistics = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        idle(1);
        statistics.findViewById(R.id.detail).performClick();
        // The detail click leaves the start of the shown period under now_show_time.
        long start = SPStaticUtils.getLong("now_show_time");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        // The attendance month holding today starts on the split day.
        assertEquals(28, calendar.get(Calendar.DAY_OF_MONTH));
        calendar.add(Calendar.MONTH, 1);
        // Today lies in the half-open range from start to start plus one month.
        assertTrue(start <= System.currentTimeMillis() && System.currentTimeMillis() < calendar.getTimeInMillis());
        Intent next = shadowOf(statistics).getNextStartedActivity();
        assertEquals(TimeMonthInfoListActivity.class.getName(), next.getComponent().getClassName());

        // The records go in after the click but before the list is built, so its first load finds
        // them one and two days after the period start.
        month(start);
        Activity list = Robolectric.buildActivity(TimeMonthInfoListActivity.class, next).setup().get();
        idle(1);
        TabLayout tabs = list.findViewById(R.id.tab_tl_indicator);
        assertEquals("请假", ((TextView) tabs.getTabAt(1).getCustomView()).getText());
        ViewPager pager = list.findViewById(R.id.tab_vp);
        // The ALL row shows up on both pages: as a WORK row beside the WORK record, and as the
        // only LEAVE row, giving 2 and 1.
        assertRows(pager, 2, 1);
        // The next period holds no records; stepping back shows this one again.
        list.findViewById(R.id.the_right).performClick();
        idle(1);
        assertRows(pager, 0, 0);
        list.findViewById(R.id.the_left).performClick();
        idle(1);
        assertRows(pager, 2, 1);

        // Each export draws a line per record of the shown tab: the one LEAVE row after the two WORK rows.
        for (int i = 0; i < 2; i++) {
            // The shown tab decides which rows the export draws.
            pager.setCurrentItem(i);
            list.findViewById(R.id.print).performClick();
            // Also lets ButterKnife's click debounce (static, across tests) re-arm.
            idle(1);
        }
        File[] files = list.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // The height check relies on the file names sorting in export order.
        Arrays.sort(files);
        assertEquals(2, files.length);
        // One drawn row makes a shorter image than two.
        assertTrue(BitmapFactory.decodeFile(files[1].getPath()).getHeight() < BitmapFactory.decodeFile(files[0].getPath()).getHeight());
    }

    /** Page 0 holds work WORK rows, page 1 leave LEAVE rows. */
    private static void assertRows(ViewPager pager, int work, int leave) {
        // sizes[i] is the expected row count of page i.
        int[] sizes = {work, leave};
        for (int i = 0; i < 2; i++) {
            BaseQuickAdapter<Overtime, ?> adapter = (BaseQuickAdapter<Overtime, ?>) ((RecyclerView) pager.getChildAt(i)).getAdapter();
            assertEquals(sizes[i], adapter.getData().size());
            for (Overtime overtime : adapter.getData()) {
                assertEquals(i == 0 ? "WORK" : "LEAVE", overtime.type);
            }
        }
    }
}
