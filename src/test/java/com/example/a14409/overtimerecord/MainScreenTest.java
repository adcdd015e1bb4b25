/*
 * Robolectric tests of the main screen: the bottom tabs, the tab chosen by a start intent, the day
 * card and the month income, the sync button, the treasure chest and the notification prompt.
 * Before each test, the saved settings are cleared and the test waits past the tab change guard.
 * Each test builds MainActivity through start or its own controller and reads the views after
 * idling the main looper. close destroys any screen a test left running.
 */
package com.example.a14409.overtimerecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.AddOverTimeActivity;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.fragment.FindFragment;
import com.example.a14409.overtimerecord.ui.fragment.HourWorkFragment;
import com.example.a14409.overtimerecord.ui.fragment.MyFragment;
import com.example.a14409.overtimerecord.ui.fragment.OvertimeFragment;
import com.example.a14409.overtimerecord.ui.view.NotificationDialog;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.ReminderReceiver;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.Utils;
import com.snmi.login.ui.activity.LoginActivity;
import com.snmi.login.ui.utils.SharedPUtils;
import com.snmi.sm_fl.activity.HomaMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import overtimeserver.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Set by start or by a test. A test that destroys the screen itself sets it back to null, so
     * close skips it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void freshSettings() throws InterruptedException {
        // Clears what an earlier test saved, such as the sign-in count or the chest flag.
        SPStaticUtils.clear();
        later();
    }

    /** MainActivity ignores a tab change within 500 ms (wall clock) of the last one. */
    private static void later() throws InterruptedException {
        // 10 ms longer than the guard, so the next tab click counts.
        Thread.sleep(510);
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // Runs the work the click posted to the main thread before the test reads the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started activity off Robolectric's list, so each call sees a later one; null
     * when none is left.
     */
    private String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.mContentFrame);
    }

    /**
     * Counts only the reminder receivers registered with the app. The count is compared before and
     * after, so other registrations don't matter.
     */
    private static long reminderReceivers() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver instanceof ReminderReceiver).count();
    }

    @Test
    public void eachBottomTabShowsItsScreen() throws InterruptedException {
        long receivers = reminderReceivers();
        DB.overtimeDao().select();
        start();
        // the copy of the tables stays in the app's own folder
        MyTabTest.await(() -> new File(main.getFilesDir(), "iovertime/room.db").exists());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "iovertime/room.db").exists());
        assertEquals("the main screen listens for the reminders", receivers + 1, reminderReceivers());
        assertTrue(shown() instanceof OvertimeFragment);
        // Tabs and screens pair up by index. The order starts away from the Overtime tab shown
        // first and ends back on it, so every click is a change.
        int[] tabs = {R.id.ll_tab2, R.id.ll_tab4, R.id.ll_tab5, R.id.ll_tab1};
        Class<?>[] screens = {HourWorkFragment.class, FindFragment.class, MyFragment.class, OvertimeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            later();
            click(tabs[i]);
            assertEquals(screens[i], shown().getClass());
        }
        // The middle tab starts the task screen instead of showing a fragment.
        click(R.id.ll_tab3);
        assertEquals(HomaMainActivity.class.getName(), nextStarted());

        // a "job" notification reaching the running screen opens the My tab
        later();
        controller.newIntent(new Intent().putExtra("from", "job"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof MyFragment);

        controller.pause().stop().destroy();
        controller = null;
        // Destroying the screen unregisters its receiver, so the count is back where it was.
        assertEquals(receivers, reminderReceivers());
    }

    @Test
    public void aStartIntentOpensItsTabWhosePageLoadsWhenTheAddressArrives() throws Exception {
        // The sample server data is written to a temporary file with navigateTo filled in, so the
        // server returns a page address.
        File data = File.createTempFile("server", ".json");
        String example = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        Files.write(data.toPath(), example.replace("\"navigateTo\": \"\"", "\"navigateTo\": \"http://127.0.0.1/find\"")
                .getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the server take a free port, which the app then reaches through the saved
        // server address.
        CloudServer server = new CloudServer(0, data);
        SPStaticUtils.put(NetUtils.SERVER_URL, "http://127.0.0.1:" + server.getPort() + "/");
        // Emptied before the screen starts, so no address left by another test is in place.
        Constents.URL_HOME = "";
        // "from" = "game" starts on the Find tab.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("from", "game")).setup();
        main = controller.get();
        assertTrue(shown() instanceof FindFragment);
        ViewGroup find = (ViewGroup) shown().getView();
        // signed out: the address is the app's config, fetched after the tab is shown
        MyTabTest.await(() -> find.getChildAt(0) instanceof WebView);
        // Stopped before the assertion, because the WebView has already recorded the address it
        // loaded.
        server.stop();
        assertEquals("http://127.0.0.1/find", shadowOf((WebView) find.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void recordingOvertimeFromTheDayCardUpdatesTheCardAndTheMonth() {
        // a split day still ahead (before the 28th): the running period began last month
        int split = Math.min(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + 1, 28);
        // Stored as text under "checking". Example: on the 10th, split is 11; Utils.CheckingDate
        // sees 10 < 11 and moves the start back a month, so the period runs from the 11th of last
        // month to the 10th of this one.
        SaveShare.saveValue(RuntimeEnvironment.getApplication(), "checking", "" + split);
        SalaryUtils.setSalary("8000");
        // An overtime rate of 30 per hour under the weekend money key.
        SalaryUtils.setNumber(Constents.OverTime.WEEKEND.getMoneyKey(), "30");
        Constents.setAnimator = true;
        start();
        // Two seconds of looper time let the count-up animation switched on above run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("8000.00", text(R.id.income_month));
        assertEquals("the count-up ends with the unit", "0.00H", text(R.id.work_hour));
        // Shown while the day has no record.
        assertEquals(View.VISIBLE, main.findViewById(R.id.yesterday_leave).getVisibility());

        click(R.id.btn_overtime_record);
        Intent record = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Utils.getShowDate(new Date()), record.getStringExtra("date"));
        assertEquals(ServiceUtils.TYPE_OVERTIME, record.getIntExtra("type", -1));
        // The record screen runs with that same intent; saving 2 hours updates the main screen
        // once the looper is idle.
        AddOverTimeActivity add = Robolectric.buildActivity(AddOverTimeActivity.class, record).setup().get();
        ((EditText) add.findViewById(R.id.et_hour)).setText("2");
        add.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, main.findViewById(R.id.overtime_text_rel).getVisibility());
        // 2 hours × 30 = 60.00, and the month goes from 8000.00 + 60.00 to 8060.00.
        assertEquals("+60.00", text(R.id.money));
        assertEquals("2.00H", text(R.id.work_hour));
        assertEquals("60.00", text(R.id.income));
        assertEquals("8060.00", text(R.id.income_month));

        // "<" (triangle_right) shows the day before, without a record; ">" comes back
        click(R.id.triangle_right);
        // 86400000 ms is one day.
        assertEquals(Utils.getShowMonthDay(new Date(System.currentTimeMillis() - 86400000L)), text(R.id.tv_date1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.yesterday_leave).getVisibility());
        // triangle_left_gray goes back to today and its record.
        click(R.id.triangle_left_gray);
        assertEquals(View.VISIBLE, main.findViewById(R.id.overtime_text_rel).getVisibility());
    }

    @Test
    public void syncSignsInWhenSignedOutAndClearsTheCountWhenSignedIn() {
        start();
        click(R.id.rl_upload);
        assertEquals(LoginActivity.class.getName(), nextStarted());

        // the sign-in stand-in stores the user and closes; back on the main screen
        SharedPUtils.setUserSuccess(main, true);
        SharedPUtils.setUserLogin(main, "name", "token", "", "0", "u1");
        // Two posts raise the waiting count to 2, which shows when the screen resumes.
        EventUtils.eventBus.post("updateOverTimesIsAdd");
        EventUtils.eventBus.post("updateOverTimesIsAdd");
        // Pause and resume, so the screen reads the sign-in and the count again.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", text(R.id.tv_guide_login));
        // Once signed in, the button starts no sign-in screen; it clears the count and hides its
        // badge.
        click(R.id.rl_upload);
        assertNull(nextStarted());
        assertEquals(0, SPStaticUtils.getInt("update_guide_login_num"));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_guide_login).getVisibility());
    }

    @Test
    public void treasureChestOpensTheTaskCentreOnlyWhenTheCountdownIsOver() {
        // With this flag set, the chest is shown.
        SPStaticUtils.put("is_open_ad", true);
        start();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_treasure_chest).getVisibility());
        assertEquals("领取", text(R.id.tv_countdown));
        click(R.id.rl_treasure_chest);
        assertEquals(HomaMainActivity.class.getName(), nextStarted());
        // The first click starts the countdown, so the label no longer reads "领取".
        assertFalse("领取".equals(text(R.id.tv_countdown)));

        // During the countdown, a click only shows the tip dialog, which its OK button closes.
        click(R.id.rl_treasure_chest);
        assertNull(nextStarted());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.bt_tip_ok).performClick();
        assertFalse(tip.isShowing());

        // After an hour of looper time the countdown is over and the label reads "领取" again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertEquals("领取", text(R.id.tv_countdown));
    }

    @Test
    public void notificationsOffAskToOpenTheirSettings() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).setNotificationsEnabled(false);
        start();
        // Ten seconds of looper time are enough for the prompt to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NotificationDialog && dialog.isShowing());
        // The open button goes to this app's notification settings and closes the dialog.
        dialog.findViewById(R.id.bt_notify_open).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }
}
