/*
 * Exercises the settings screens under Robolectric: the salary form and its checks, the split-day
 * and background choices, the daily reminder alarm and its notification, the menu notification
 * switch and the clean-mode switch. Every test starts from cleared SPStaticUtils preferences.
 * Results are checked in those preferences, in DB, in the Android shadows for alarms,
 * notifications and started activities, or in the text SettingActivity shows after a resume.
 * Clicks go through click, which drains the main looper so posted work finishes before any assert,
 * and open follows a settings row to the screen it starts.
 */
package com.example.a14409.overtimerecord.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.SalarySetting;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.view.WheelView;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.ReminderReceiver;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.google.common.eventbus.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects the String posts of EventUtils.eventBus while this test instance is registered,
     * which only salarySavedIsReadBack does.
     */
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onMessage(String msg) {
        posted.add(msg);
    }

    @Before
    public void setUp() {
        // Each test starts with no stored preferences, so values such as the 21 reminder hour or a
        // zero salary come from the screens' own defaults.
        SPStaticUtils.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Taps the settings row and starts the screen it asks for. */
    private static <T extends Activity> T open(ActivityController<SettingActivity> setting, int row, Class<T> screen) {
        click(setting.get(), row);
        Intent intent = shadowOf(setting.get()).getNextStartedActivity();
        // Fails at once if the row starts a different screen; the screen is then built with that
        // same intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static EditText field(SalaryActivity a, int row) {
        // Each row of ll_content is a group whose second child is the input field, so row indexes
        // follow the order of the form.
        return (EditText) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.ll_content)).getChildAt(row)).getChildAt(1);
    }

    @Test
    public void salarySavedIsReadBack() {
        EventUtils.eventBus.register(this);
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class).setup();
        SalaryActivity a = open(setting, R.id.wodecaoke, SalaryActivity.class);
        // the workday hourly pay (row 3) is left as shown
        String[] values = {"8000", "21.75", "8", null, "1.5", "80", "2", "120", "3", "30"};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                field(a, i).setText(values[i]);
            }
        }
        click(a, R.id.tv_save);
        EventUtils.eventBus.unregister(this);

        assertTrue(a.isFinishing());
        assertTrue(posted.contains("updateSalarySetting"));
        // 8000 / 21.75 days / 8 hours = 45.977..., which is kept to two places as 45.98.
        assertEquals(new BigDecimal("45.98"), SalaryUtils.getHourSalary());
        assertEquals(new BigDecimal("80"), SalaryUtils.getNumber(Constents.OverTime.SUNDAY.getMoneyKey()));
        assertEquals(new BigDecimal("3"), SalaryUtils.getNumber(Constents.OverTime.FESTIVAL.getMultipleKey()));
        assertEquals(new BigDecimal("30"), SalaryUtils.getHourMoney());
        List<SalarySetting> rows = DB.salarySettingDao().select();
        assertEquals(1, rows.size());
        // The untouched row 3 is derived as 45.98 x 1.5 = 68.97 and saved as the work salary,
        // while the typed 80 and 120 are kept as given.
        assertEquals("68.97", rows.get(0).getWorkSalary());
        assertEquals("80", rows.get(0).getWeekSalary());
        assertEquals("120", rows.get(0).getHolidaySalary());
        // A first save creates the single salary row at version 1.
        assertEquals(1, rows.get(0).version);

        // Pausing and resuming the settings screen makes it show the saved monthly salary.
        setting.pause().resume();
        assertEquals("8000", ((TextView) setting.get().findViewById(R.id.tv_salary)).getText().toString());

        // a new salary: the pay left as shown follows the new hourly salary (60 x 1.5), the typed one stays
        a = open(setting, R.id.wodecaoke, SalaryActivity.class);
        field(a, 0).setText("10440");
        click(a, R.id.tv_save);
        // 10440 / 21.75 / 8 = 60, so the untouched pay is recomputed as 60 x 1.5 = 90.00, while
        // the typed 80 is not touched.
        assertEquals(new BigDecimal("90.00"), SalaryUtils.getNumber(Constents.OverTime.WEEKEND.getMoneyKey()));
        assertEquals(new BigDecimal("80"), SalaryUtils.getNumber(Constents.OverTime.SUNDAY.getMoneyKey()));
    }

    @Test
    public void badSalaryInputIsRefused() {
        SalaryActivity a = Robolectric.buildActivity(SalaryActivity.class).setup().get();
        // Each case fills salary, days and hours and names the expected toast: an empty salary, 25
        // daily hours, and 0 or 32 days are all refused.
        String[][] cases = {{"", "21.75", "8", "请输入正确的月工资"}, {"8000", "21.75", "25", "请输入正确的日工作时长"},
                {"8000", "0", "8", "请输入正确的考勤天数"}, {"8000", "32", "8", "请输入正确的考勤天数"}};
        for (String[] c : cases) {
            for (int i = 0; i < 3; i++) {
                field(a, i).setText(c[i]);
            }
            click(a, R.id.tv_save);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // After all four refusals the screen is still open and nothing is stored: the salary reads
        // zero and there is no salary row.
        assertFalse(a.isFinishing());
        assertEquals(BigDecimal.ZERO, SalaryUtils.getSalary());
        assertTrue(DB.salarySettingDao().select().isEmpty());
    }

    @Test
    public void chosenSplitDayShowsInSettings() {
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class).setup();
        CheckingActivity a = open(setting, R.id.clocing_in, CheckingActivity.class);
        ((ViewGroup) a.findViewById(R.id.ll_content)).getChildAt(4).performClick();
        // Row index 4 is the fifth row; it is stored as "5" under "checking" and shown in settings
        // as a period starting with 5号-.
        assertTrue(a.isFinishing());
        assertEquals("5", SaveShare.getValue(app, "checking"));
        setting.pause().resume();
        assertTrue(((TextView) setting.get().findViewById(R.id.tv_check)).getText().toString().startsWith("5号-"));
    }

    @Test
    public void chosenBackgroundIsStoredForHome() {
        ActivityController<SettingActivity> setting = Robolectric.buildActivity(SettingActivity.class).setup();
        BgSetActivity a = open(setting, R.id.rl_bg_set, BgSetActivity.class);
        ((ViewGroup) a.findViewById(R.id.ll_content)).getChildAt(1).performClick();
        // Picking row 1 closes the screen and stores an android.resource URI for bg_top_2 under
        // bgTopUrl.
        assertTrue(a.isFinishing());
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.drawable.bg_top_2, SPStaticUtils.getString("bgTopUrl"));
    }

    @Test
    public void reminderSwitchArmsAndCancelsAlarmAtChosenTime() {
        // The reminder switch starts off, so no alarm exists before the test turns it on.
        SPStaticUtils.put("sp_remind_open", false);
        RemindSetActivity a = Robolectric.buildActivity(RemindSetActivity.class).setup().get();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Row 0 of each wheel is its blank pad, so row 10 is "09" and row 31 is "30".
        ViewGroup hours = (ViewGroup) ((WheelView) a.findViewById(R.id.wheel_view_hour)).getChildAt(0);
        // Opening the picker, choosing 09 and then cancelling must leave the stored hour at 21,
        // the value shown when no hour is saved.
        click(a, R.id.rl_remind_time);
        hours.getChildAt(10).performClick();
        click(a, R.id.tv_cancel);
        assertEquals("a cancelled time is not kept", "21", SPStaticUtils.getString("sp_remind_time_hour"));
        click(a, R.id.rl_remind_time);
        hours.getChildAt(10).performClick();
        ((ViewGroup) ((WheelView) a.findViewById(R.id.wheel_view_min)).getChildAt(0)).getChildAt(31).performClick();
        // Confirming stores and shows 09:30, but no alarm is set while both switches are off.
        click(a, R.id.tv_ok);
        assertEquals("09:30", ((TextView) a.findViewById(R.id.tv_time)).getText().toString());
        assertNull("both switches off: no alarm", alarms.peekNextScheduledAlarm());

        // read both clocks around the tap, before the switch's animation moves the test clock
        long elapsed = SystemClock.elapsedRealtime();
        a.findViewById(R.id.sc_remind).performClick();
        long wall = System.currentTimeMillis();
        assertTrue(SPStaticUtils.getBoolean("sp_remind_open"));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        // The trigger time is on the elapsed-realtime clock, so its offset from the elapsed
        // reading is added to the wall reading, and the result is read as a GMT+8 clock time.
        at.setTimeInMillis(wall + alarm.triggerAtTime - elapsed);
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));

        // the clock switch on and off again leaves the daily reminder armed
        ShadowSettings.setCanDrawOverlays(true);
        // With overlay permission granted, the clock switch turns on and stores its flag; turning
        // it off again must not cancel the daily alarm.
        click(a, R.id.sc_clock_remind);
        assertTrue(SPStaticUtils.getBoolean("sp_remind_activity_open"));
        click(a, R.id.sc_clock_remind);
        assertNotNull(alarms.peekNextScheduledAlarm());
        // Turning the reminder switch off clears its flag and cancels the alarm.
        click(a, R.id.sc_remind);
        assertFalse(SPStaticUtils.getBoolean("sp_remind_open"));
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void alarmBroadcastPostsReminderAndMenuButtonsOpenHomeOnce() {
        // A broadcast whose action is the package name makes the app post the reminder
        // notification under ReminderReceiver.REMIND_NOTIFY_ID, with a content intent for taps.
        app.sendBroadcast(new Intent(app.getPackageName()));
        idle();
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(ReminderReceiver.REMIND_NOTIFY_ID);
        assertNotNull(n);
        assertNotNull(n.contentIntent);
        assertEquals("今天加班了吗？记得记录哦", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // the menu buttons reach the receiver that the home screen registers, and only that one
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Cleared so that only the activities started by the broadcasts below are seen.
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent("com.remind3"));
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("calendar", started.getStringExtra("from"));
        // A null here shows that the broadcast started MainActivity once, not once per receiver.
        assertNull(shadowOf(app).getNextStartedActivity());
        app.sendBroadcast(new Intent("com.root"));
        idle();
        // com.root also opens the home screen, but without the from extra.
        assertFalse(shadowOf(app).getNextStartedActivity().hasExtra("from"));
        // The home screen is taken through its lifecycle to destroy once the checks are done.
        main.pause().stop().destroy();
    }

    @Test
    public void menuNotificationSwitchPostsAndRemovesNotification4() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Each tap toggles the switch: turning it on posts notification 4 and stores "true" as a
        // string; turning it off removes the notification and stores "false".
        click(a, R.id.sc_notify);
        assertNotNull(shadowOf(nm).getNotification(4));
        assertEquals("true", SPStaticUtils.getString("sp_notify_open"));
        click(a, R.id.sc_notify);
        assertNull(shadowOf(nm).getNotification(4));
        assertEquals("false", SPStaticUtils.getString("sp_notify_open"));
    }

    @Test
    public void cleanModeStaysOffForNonVip() {
        SPStaticUtils.put("is_open_ad", true);
        // With is_open_ad set, the clean-mode row is visible.
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.more_clean_mode).getVisibility());
        // The tap does not turn clean mode on: the switch stays unchecked, the flag stays false,
        // and a dialog is showing instead.
        click(a, R.id.switch_clean_mode);
        assertFalse(((CompoundButton) a.findViewById(R.id.switch_clean_mode)).isChecked());
        assertFalse(SPStaticUtils.getBoolean("clean_mode_open"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

}
