/*
 * Covers the record screens: the week, month and year tabs of RecordActivity, and
 * RecordWeekFragment's period totals, period stepping, hide toggle, share, more list and image
 * export. It also covers RecordListActivity's opening and deleting of rows. Records are inserted
 * straight into the DB with March 2024 dates at local midnight. The fragment is hosted in a plain
 * AppCompatActivity. reportLoading returns before the main looper is idled, so one test can tap
 * while the first load is still pending; report idles first and is used by the other fragment
 * tests.
 */
package com.example.a14409.overtimerecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.AddOverTimeActivity;
import com.example.a14409.overtimerecord.ui.activity.RecordActivity;
import com.example.a14409.overtimerecord.ui.activity.RecordListActivity;
import com.example.a14409.overtimerecord.ui.activity.ShareActivity;
import com.example.a14409.overtimerecord.ui.fragment.RecordWeekFragment;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.google.android.material.tabs.TabLayout;
import com.snmi.login.ui.utils.SharedPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * clear zeroes the time and Calendar is lenient, so march(32) rolls over to 1 April at local
     * midnight.
     */
    private static long march(int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.MARCH, day);
        return c.getTimeInMillis();
    }

    /**
     * Any type but WORK gets a sick vacation code and 2 leave hours, so ALL and LEAVE records
     * carry a leave part.
     */
    private static Overtime record(int day, String type, int multiple, int hour, int minute) {
        Overtime o = new Overtime();
        o.date = march(day) + "";
        o.type = type;
        o.multiple = multiple;
        o.hour = hour;
        o.minute = minute;
        if (!Constents.OverTime_Type.WORK.name().equals(type)) {
            o.vacation = Constents.OverTime_Vacation.SICK.getCode();
            o.leaveHour = 2;
        }
        return o;
    }

    private static Overtime save(Overtime o) {
        // insert returns the new row id, which is kept on the record.
        o.id = DB.overtimeDao().insert(o);
        return o;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The report, its first load asked for but not yet answered when it comes from the server. */
    private static View reportLoading(int type, long startTime) {
        // A bare host keeps the app's own screens out of the fragment tests.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecordWeekFragment fragment = new RecordWeekFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putLong("startTime", startTime);
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, so getView is ready, but work posted by its
        // first load has not run yet.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private static View report(int type, long startTime) {
        View v = reportLoading(type, startTime);
        idle();
        return v;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void recordScreenShowsWeekMonthYearAndStopsAtNow() {
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        idle();
        TabLayout tabs = activity.findViewById(R.id.title_tab);
        assertEquals("周", tabs.getTabAt(0).getText());
        assertEquals("年", tabs.getTabAt(2).getText());
        // The root view of a week-tab view is the window root, so the lookups below search the
        // whole window.
        View week = activity.findViewById(R.id.weekly_date_pre).getRootView();
        String now = text(week, R.id.weekly_date_pre);
        click(week, R.id.weekly_date_right);
        // The right arrow on the current week does not step past now, so the date text stays put.
        assertEquals(now, text(week, R.id.weekly_date_pre));
        click(activity.getWindow().getDecorView(), R.id.back);
        assertTrue(activity.isFinishing());
    }

    /**
     * Week of 11 March 2024 at 20/h workday pay: Mon 2 h (40), Tue 1.5 h + 10 on an ALL day (40), Wed
     * leave only, Thu 3 h OTHER at 20.00/h (60); Mon 18 is the next week.
     */
    private static void week() {
        // Pay for multiple 0 uses this rate of 20 an hour: Mon's 2 h is 40, and Tue's 1.5 h is 30
        // plus the 10 subsidy.
        SalaryUtils.setNumber(Constents.OverTime.WEEKEND.getMoneyKey(), "20");
        save(record(11, "WORK", 0, 2, 0));
        Overtime tue = record(12, "ALL", 0, 1, 30);
        tue.priceSubsidy = "10";
        save(tue);
        save(record(13, "LEAVE", 0, 0, 0));
        Overtime other = record(14, "WORK", Constents.OverTime.OTHER.getCode(), 3, 0);
        // hourMoney is in hundredths: 2000 is 20.00 an hour, so Thu's 3 h pay 60.
        other.hourMoney = 2000;
        save(other);
        save(record(18, "WORK", 0, 5, 0));
    }

    @Test
    public void weekReportCountsStoredRecordsAndStepsPeriods() {
        week();
        // Any time in the week, here Wednesday 01:00, gives the week from Monday 11 to Sunday 17.
        View v = report(RecordWeekFragment.TYPE_CYCLE_WEEK, march(13) + 3600_000L);
        assertEquals("03月11日-03月17日", text(v, R.id.weekly_date_pre));
        // Mon, Tue and Thu have overtime hours, so 3 of 7 days.
        assertEquals("3/7", text(v, R.id.max_day));
        assertEquals("6.50小时", text(v, R.id.weekly_hours));
        // 6.5 hours over 3 days is 2.1667, shown as 2.17.
        assertEquals("2.17小时", text(v, R.id.weekly_hours_average));
        assertEquals("2天", text(v, R.id.weekly_days));
        // 40 + 40 + 60 = 140; the 18 March record falls in the next week.
        assertTrue(text(v, R.id.info), text(v, R.id.info).endsWith("加班费140.00元"));
        // The first tap masks the amount and the second shows it again.
        click(v, R.id.iv_hide);
        assertTrue(text(v, R.id.info).endsWith("加班费****元"));
        click(v, R.id.iv_hide);

        click(v, R.id.weekly_date_left);
        // The week before holds no records.
        assertEquals("03月04日-03月10日", text(v, R.id.weekly_date_pre));
        assertEquals("0/7", text(v, R.id.max_day));
        click(v, R.id.weekly_date_right);
        click(v, R.id.weekly_date_right);
        // Two steps right from 4 March land on 18 to 24 March, where only Monday 18 has hours.
        assertEquals("03月18日-03月24日", text(v, R.id.weekly_date_pre));
        assertEquals("1/7", text(v, R.id.max_day));
    }

    @Test
    public void theEyeCanBeTappedWhileTheReportLoads() throws InterruptedException {
        week();
        SharedPUtils.setUserSuccess(RuntimeEnvironment.getApplication(), true);
        // Signing in makes the fragment ask the server for the period.
        SharedPUtils.setUserLogin(RuntimeEnvironment.getApplication(), "n", "t", "", "", "u1");
        // Amounts start hidden, so only the tap made during loading can show the 140.
        SPUtils.getInstance().put("showWeekOverTimeMoney", false);
        // signed in, the period is asked of the server; no server runs, so the local records follow
        View v = reportLoading(RecordWeekFragment.TYPE_CYCLE_WEEK, march(13));
        // Tapped before any idling, while the first load is still unanswered.
        v.findViewById(R.id.iv_hide).performClick();
        // Waits up to 250 rounds of 20 ms, about five seconds, idling each round so the result
        // based on local records, posted on the main looper, can run.
        for (int i = 0; i < 250 && !text(v, R.id.info).endsWith("加班费140.00元"); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(text(v, R.id.info), text(v, R.id.info).endsWith("加班费140.00元"));
    }

    @Test
    public void shareOpensShareScreenWithTheTextsAndSendsToWeChat() {
        week();
        // Sharing opens ShareActivity, which must show the same period, day count and pay.
        click(report(RecordWeekFragment.TYPE_CYCLE_WEEK, march(13)), R.id.share);
        Intent intent = nextStarted();
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        View v = share.getWindow().getDecorView();
        assertEquals("3/7", text(v, R.id.max_day));
        assertEquals("03月11日-03月17日", text(v, R.id.weekly_date_pre));
        assertTrue(text(v, R.id.info).endsWith("加班费140.00元"));

        click(v, R.id.share_wx);
        // With the target package absent, the button only shows a toast.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // A PackageInfo with only the package name is enough for the shadow package manager to
        // report it installed.
        shadowOf(share.getPackageManager()).installPackage(wx);
        click(v, R.id.share_wx_space);
        Intent sent = nextStarted();
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", sent.getComponent().getClassName());
        // The picture goes out as a content Uri in EXTRA_STREAM, not as a file path.
        assertEquals("content", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void moreOpensTheListOfTheRangeWhoseRowsOpenAndDelete() {
        SalaryUtils.setNumber(Constents.OverTime.WEEKEND.getMoneyKey(), "20");
        // 1 March is an ALL day of 2 h, and 2 to 8 March are WORK days of 1 h each, giving eight
        // records.
        save(record(1, "ALL", 0, 2, 0));
        for (int day = 2; day <= 8; day++) {
            save(record(day, "WORK", 0, 1, 0));
        }
        // Any time in March selects the March month period.
        View v = report(RecordWeekFragment.TYPE_CYCLE_MONTH, march(20));
        assertEquals(View.VISIBLE, v.findViewById(R.id.weekly_list_more).getVisibility());
        // 7 rows shown, the pay of all 8 days: 40 + 7 x 20
        assertTrue(text(v, R.id.info).endsWith("加班费180.00元"));
        click(v, R.id.weekly_list_more);
        Intent intent = nextStarted();
        assertEquals(march(1), intent.getLongExtra("startTime", 0));
        // march(32) is 1 April at midnight, so the end is the last millisecond of 31 March.
        assertEquals(march(32) - 1, intent.getLongExtra("endTime", 0));
        assertEquals(Constents.OverTime_Type.WORK, intent.getSerializableExtra("type"));

        RecordListActivity list = Robolectric.buildActivity(RecordListActivity.class, intent).setup().get();
        idle();
        View root = list.getWindow().getDecorView();
        assertEquals("03/01-03/31", text(root, R.id.data));
        RecyclerView rv = root.findViewById(R.id.listview);
        assertEquals(8, rv.getAdapter().getItemCount());
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        // 1 March 2024 is a Friday.
        assertEquals("2024-03-01 周五", text(first, R.id.item_date));
        first.performClick();
        Intent open = nextStarted();
        assertEquals(AddOverTimeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2024-03-01", open.getStringExtra("date"));

        // The ALL day keeps its leave part; a WORK day goes.
        click(first, R.id.item_delete);
        // Equal bounds find the record stored at exactly 1 March midnight.
        Overtime kept = DB.overtimeDao().selectTimeSpace(march(1), march(1)).get(0);
        assertEquals("LEAVE", kept.type);
        assertEquals(2, kept.leaveHour);
        assertEquals(0, kept.hour);
        // The list holds only WORK rows, so the day turned LEAVE drops out and the count goes from
        // 8 to 7.
        assertEquals(7, rv.getAdapter().getItemCount());
        click(rv.findViewHolderForAdapterPosition(0).itemView, R.id.item_delete);
        assertEquals(6, rv.getAdapter().getItemCount());
        // Eight records less the one WORK day deleted; the ALL day was changed, not removed.
        assertEquals(7, DB.overtimeDao().select().size());
    }

    @Test
    public void exportWritesAnImageAndSaveWorksAfterAFirstGrant() {
        week();
        View v = report(RecordWeekFragment.TYPE_CYCLE_WEEK, march(13));
        click(v, R.id.export_btn);
        // The export writes into the app's external pictures directory, and the toast names the
        // file.
        File[] files = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].length() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(files[0].getAbsolutePath()));

        // The fragment added by reportLoading is the host's first fragment.
        RecordWeekFragment fragment = (RecordWeekFragment) ((AppCompatActivity) v.getContext()).getSupportFragmentManager().getFragments().get(0);
        // The grant is recorded in the shadow before the callback, so a permission check in the
        // fragment finds it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Delivers the permission answer straight to the fragment with request code 101, as the
        // system would after a first grant.
        fragment.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("保存成功，请查看图库", ShadowToast.getTextOfLatestToast());
        // the saved card carries the report's texts
        assertEquals("3/7", text(v, R.id.max_day_share));
    }
}
