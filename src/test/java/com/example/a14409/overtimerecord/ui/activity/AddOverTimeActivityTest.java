/*
 * Drives AddOverTimeActivity under Robolectric. Each test starts the screen with a date, a record
 * type and a source page, fills its fields and presses save or delete. It then checks the single
 * Overtime row in DB, the String messages posted on EventUtils.eventBus, and whether the activity
 * is finishing. A Collector is registered on that bus before every test and unregistered after it,
 * so its list holds only one test's posts. The last test points NetUtils at a local CloudServer
 * and reads the records back through NetUtils.getOverTimeList, to check that save and delete reach
 * the server.
 */
package com.example.a14409.overtimerecord.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.google.common.eventbus.Subscribe;
import com.snmi.login.ui.utils.SharedPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import overtimeserver.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class AddOverTimeActivityTest {

    /**
     * Fixed day used for every record here; popRecordInfoDialog is given this same string, and the
     * row's date is compared with its parsed millis.
     */
    private static final String DAY = "2024-05-12";

    /**
     * Guava EventBus subscriber that keeps each String post in arrival order, so tests can compare
     * both the exact sequence and the count.
     */
    public static class Collector {
        final List<String> messages = new ArrayList<>();

        @Subscribe
        public void handleEventMessage(String message) {
            messages.add(message);
        }
    }

    private final Collector bus = new Collector();

    @Before
    public void setUp() {
        EventUtils.eventBus.register(bus);
    }

    @After
    public void tearDown() {
        EventUtils.eventBus.unregister(bus);
    }

    /**
     * Runs the activity through setup (create, start, resume) with the day, the record type and
     * FROMPAGE_MAIN; each call gives a new instance that reads the current DB, which is how the
     * tests reopen a saved day.
     */
    private static AddOverTimeActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOverTimeActivity.class)
                .putExtra("date", DAY).putExtra("type", type).putExtra("fromPage", ServiceUtils.FROMPAGE_MAIN);
        return Robolectric.buildActivity(AddOverTimeActivity.class, intent).setup().get();
    }

    private static void type(AddOverTimeActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void select(AddOverTimeActivity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
    }

    private static void click(AddOverTimeActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Asserts that the table holds exactly one row and returns it; the merge and delete tests rely
     * on a second save for the same day updating that row rather than adding another.
     */
    private static Overtime onlyRow() {
        List<Overtime> rows = DB.overtimeDao().select();
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    public void overtimeThenLeaveOnOneDayMakeOneAllRow() throws Exception {
        // This hourly salary is what the leave screen later shows in et_leave_money and uses to
        // price the leave.
        SalaryUtils.setHourSalary("25");
        AddOverTimeActivity overtime = open(ServiceUtils.TYPE_OVERTIME);
        select(overtime, R.id.sp_multiple, Constents.OverTime.SUNDAY.ordinal());
        type(overtime, R.id.et_hour, "2");
        type(overtime, R.id.et_minute, "30");
        type(overtime, R.id.et_subsidy, "10");
        // A save posts four messages in this order, the last being the source page from the
        // intent, and then finishes the screen.
        click(overtime, R.id.btn_save);
        assertTrue(overtime.isFinishing());
        assertEquals(Arrays.asList("updateOverTimes", "updateCount", "updateOverTimesIsAdd", ServiceUtils.FROMPAGE_MAIN), bus.messages);
        Overtime row = onlyRow();
        assertEquals("WORK", row.type);
        // The date is kept as epoch milliseconds in text, from the day parsed in the default time
        // zone.
        assertEquals(String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(DAY).getTime()), row.date);

        AddOverTimeActivity leave = open(ServiceUtils.TYPE_LEAVE);
        assertEquals("25", ((EditText) leave.findViewById(R.id.et_leave_money)).getText().toString());
        select(leave, R.id.sp_vacation, Constents.OverTime_Vacation.SICK.ordinal());
        type(leave, R.id.et_leave_hour, "4");
        click(leave, R.id.btn_save);
        // Four more posts follow: the leave save for the same day goes through the same steps as
        // the overtime save.
        assertEquals(8, bus.messages.size());

        row = onlyRow();
        assertEquals("ALL", row.type);
        assertEquals(Constents.OverTime.SUNDAY.getCode(), row.multiple);
        assertEquals(2, row.hour);
        assertEquals(30, row.minute);
        assertEquals("10", row.priceSubsidy);
        assertEquals(Constents.OverTime_Vacation.SICK.getCode(), row.vacation);
        assertEquals(4, row.leaveHour);
        // Money is held in hundredths, so the hourly salary of 25 is stored as 2500.
        assertEquals(2500, row.leaveHourMoney);
        // With no user signed in, the save leaves version one ahead of lastVersion; in the
        // signed-in test below the two are equal after the save.
        assertEquals(1, row.version - row.lastVersion);
        assertTrue(row.overtimeId > 0);

        // Both parts show again when the day is opened, and in the day's dialog.
        assertEquals("30", ((EditText) open(ServiceUtils.TYPE_OVERTIME).findViewById(R.id.et_minute)).getText().toString());
        // The dialog text joins the overtime line and the leave line with a newline; 病假 appears
        // because SICK was picked.
        ServiceUtils.popRecordInfoDialog(overtime, DAY);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("加班：休息日加班 2小时30分钟，补贴10元\n请假：病假 4小时0分钟", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Draining the main looper runs any work the click posted, before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(overtime).getNextStartedActivity();
        assertEquals(AddOverTimeActivity.class.getName(), next.getComponent().getClassName());
        // When opened from the dialog, the screen is told it came from FROMPAGE_TIME rather than
        // FROMPAGE_MAIN.
        assertEquals(ServiceUtils.FROMPAGE_TIME, next.getStringExtra("fromPage"));
    }

    @Test
    public void otherTypeKeepsItsHourlyMoneyInHundredths() {
        AddOverTimeActivity activity = open(ServiceUtils.TYPE_OVERTIME);
        select(activity, R.id.sp_multiple, Constents.OverTime.OTHER.ordinal());
        type(activity, R.id.et_hour, "3");
        // With the OTHER multiple, the typed hourly money is stored as given, in hundredths: 35.5
        // becomes 3550.
        type(activity, R.id.et_hour_money, "35.5");
        click(activity, R.id.btn_save);
        Overtime row = onlyRow();
        assertEquals(Constents.OverTime.OTHER.getCode(), row.multiple);
        assertEquals(3550, row.hourMoney);
    }

    @Test
    public void zeroDurationIsRefused() {
        AddOverTimeActivity activity = open(ServiceUtils.TYPE_LEAVE);
        // With et_leave_minute left empty, 0 hours is no duration at all, so save must only show
        // the toast: no row, no post, and the screen stays open.
        type(activity, R.id.et_leave_hour, "0");
        click(activity, R.id.btn_save);
        assertEquals("请输入请假时长", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(DB.overtimeDao().select().isEmpty());
        assertTrue(bus.messages.isEmpty());
    }

    @Test
    public void deleteRemovesThePartOnScreenThenTheRow() {
        AddOverTimeActivity activity = open(ServiceUtils.TYPE_OVERTIME);
        type(activity, R.id.et_hour, "1");
        click(activity, R.id.btn_save);
        activity = open(ServiceUtils.TYPE_LEAVE);
        type(activity, R.id.et_leave_minute, "45");
        click(activity, R.id.btn_save);

        // Delete on the leave screen clears only the leave part: the merged row drops back to WORK
        // with its leave minutes zeroed.
        click(open(ServiceUtils.TYPE_LEAVE), R.id.tv_delete);
        Overtime row = onlyRow();
        assertEquals("WORK", row.type);
        assertEquals(0, row.leaveMinute);

        // Cleared so that the count below holds only the last delete's posts.
        bus.messages.clear();
        activity = open(ServiceUtils.TYPE_OVERTIME);
        // Deleting the remaining overtime part removes the row itself, posts four messages and
        // closes the screen.
        click(activity, R.id.tv_delete);
        assertTrue(DB.overtimeDao().select().isEmpty());
        assertTrue(activity.isFinishing());
        assertEquals(4, bus.messages.size());
    }

    /**
     * Waits for either callback, draining the main looper and sleeping 20 ms per round for up to
     * 500 rounds (about ten seconds). The answer must be a list: an error message makes the cast
     * throw, and no answer makes get(0) throw, so the test fails either way.
     */
    private static List<Overtime> serverRecords() throws InterruptedException {
        List<Object> answer = new ArrayList<>();
        NetUtils.getOverTimeList("", 0, 0, new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object object) {
                answer.add(object);
            }

            @Override
            public void onError(String message) {
                answer.add(message);
            }
        });
        for (int i = 0; i < 500 && answer.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return (List<Overtime>) answer.get(0);
    }

    @Test
    public void signedInSaveAndDeleteReachTheServer() throws Exception {
        File data = File.createTempFile("server", ".json");
        // The server is given a temp copy of the fixture, so any change it makes leaves
        // stubs/server/data.json as it was.
        Files.copy(new File("stubs/server/data.json").toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
        CloudServer server = new CloudServer(0, data);
        try {
            // The local server's address is stored under NetUtils.SERVER_URL and user u1 is marked
            // as signed in, so the save below goes to that server.
            SPStaticUtils.put(NetUtils.SERVER_URL, "http://127.0.0.1:" + server.getPort() + "/");
            SharedPUtils.setUserSuccess(RuntimeEnvironment.getApplication(), true);
            SharedPUtils.setUserLogin(RuntimeEnvironment.getApplication(), "n", "t", "", "", "u1");
            AddOverTimeActivity activity = open(ServiceUtils.TYPE_OVERTIME);
            type(activity, R.id.et_hour, "2");
            click(activity, R.id.btn_save);
            List<Overtime> records = serverRecords();
            assertEquals(1, records.size());
            assertEquals(onlyRow().date, records.get(0).date);
            assertEquals(2, records.get(0).hour);
            assertEquals("u1", onlyRow().userId);
            // After a signed-in save, version equals lastVersion, unlike the one-step gap seen
            // when no user is signed in.
            assertEquals(onlyRow().version, onlyRow().lastVersion);

            click(open(ServiceUtils.TYPE_OVERTIME), R.id.tv_delete);
            // Deleting the day locally must also remove it from the server's list.
            assertTrue(serverRecords().isEmpty());
        } finally {
            // Stopped in finally so that a failed assertion does not leave the server running.
            server.stop();
        }
    }
}
