/*
 * Robolectric tests of the My tab against a local CloudServer that runs from a copy of the sample
 * data. Signing in with the test field uploads local rows that the server then returns, and
 * signing out resets the screens. The weather screen shows the server's data, or its empty text
 * when the server can't be reached. setUp starts the server on a free port and points the app at
 * it; every test calls open, and stopServer stops the server and destroys the screen.
 */
package com.example.a14409.overtimerecord;

import static com.example.a14409.overtimerecord.HourWorkAndPagesTest.addHourlyWork;
import static com.example.a14409.overtimerecord.HourWorkAndPagesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.activity.MessageActivity;
import com.example.a14409.overtimerecord.ui.activity.MoreSettingActivity;
import com.example.a14409.overtimerecord.ui.activity.WeatherActivity;
import com.example.a14409.overtimerecord.ui.fragment.OvertimeFragment;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.snmi.login.ui.utils.SharedPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import overtimeserver.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    private CloudServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        File data = File.createTempFile("server", ".json");
        // Copied, so anything the server writes lands in the temporary file and not in the sample.
        Files.copy(new File("stubs/server/data.json").toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
        server = new CloudServer(0, data);
        SPStaticUtils.put(NetUtils.SERVER_URL, "http://127.0.0.1:" + server.getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
        // controller is set by open, which every test here calls.
        controller.pause().stop().destroy();
    }

    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /**
     * Up to 500 rounds of 20 ms, about ten seconds. Each round idles the main looper, so callbacks
     * posted from network threads run. The final assert fails the test if the condition never
     * held. The main screen tests use it too.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private void tab(int id) throws InterruptedException {
        // MainActivity ignores a tab change within 500 ms (real time) of the last one
        Thread.sleep(510);
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call takes one started activity off the list; null when none is left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void testLoginUploadsTheRecordsAndSignedInReadsReturnThem() throws Exception {
        Overtime overtime = new Overtime();
        // Today's time cut down to a whole number of days in ms: 1.5 days' worth of ms becomes
        // 86400000.
        overtime.date = String.valueOf(new Date().getTime() / 86400000L * 86400000L);
        overtime.type = "WORK";
        overtime.hour = 2;
        // With lastVersion left at 0, the row counts as changed and is uploaded after sign-in.
        overtime.version = 1;
        DB.overtimeDao().insert(overtime);
        open();
        tab(R.id.ll_tab5);
        ((EditText) main.findViewById(R.id.et_test_login)).setText("u7");
        // The test sign-in field signs in as "u7".
        click(R.id.tv_test_login);
        assertEquals("u7", UserUtils.getUserId());
        assertEquals(View.GONE, main.findViewById(R.id.unlogin_state).getVisibility());

        // lastVersion reaching 1 means the upload's success came back.
        await(() -> DB.overtimeDao().select().get(0).lastVersion == 1);
        Object[] read = new Object[1];
        // read[0] holds the list or the error text; await waits until either arrives.
        NetUtils.getOverTimeList("", 0, 0, new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object object) {
                read[0] = object;
            }

            @Override
            public void onError(String message) {
                read[0] = message;
            }
        });
        await(() -> read[0] != null);
        List<Overtime> overtimes = (List<Overtime>) read[0];
        assertEquals(1, overtimes.size());
        // The row read back from the server has the 2 hours stored above.
        assertEquals(2, overtimes.get(0).hour);

        // hourly work added while signed in goes up at once
        tab(R.id.ll_tab2);
        addHourlyWork(main.findViewById(R.id.mContentFrame), "3", "25", "");
        // Waits for the new entry's upload; its row also carries the signed-in id.
        await(() -> DB.workDao().select().get(0).lastVersion == 1);
        assertEquals("u7", DB.workDao().select().get(0).userId);

        // the messages fetched for the signed-in user are listed
        ServiceUtils.initMessage();
        // The messages come from the server for the signed-in user.
        await(() -> !ServiceUtils.messages.isEmpty());
        tab(R.id.ll_tab5);
        click(R.id.iv_my_ring);
        Intent intent = nextStarted();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        // The message screen shows the server's welcome text.
        assertTrue(text(messages.getWindow().getDecorView(), R.id.tv_content).startsWith("欢迎使用"));
    }

    @Test
    public void logoutReturnsToTheSignedOutState() throws InterruptedException {
        // Signed in as "u8" before any screen starts.
        SharedPUtils.setUserSuccess(RuntimeEnvironment.getApplication(), true);
        SharedPUtils.setUserLogin(RuntimeEnvironment.getApplication(), "小王", "t", "", "0", "u8");
        // a home screen closed with back before leaves the events to the live one
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        open();
        tab(R.id.ll_tab5);
        assertEquals("小王", text(main.getWindow().getDecorView(), R.id.userName));
        click(R.id.rl_more_settting);
        Intent intent = nextStarted();
        assertEquals(MoreSettingActivity.class.getName(), intent.getComponent().getClassName());

        // Signing out sends the home screen back to the Overtime tab; waiting past the 500 ms
        // guard lets that tab change count.
        Thread.sleep(510);
        MoreSettingActivity more = Robolectric.buildActivity(MoreSettingActivity.class, intent).setup().get();
        more.findViewById(R.id.bt_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sign-out button closes the settings screen and clears the user id.
        assertTrue(more.isFinishing());
        assertEquals("", UserUtils.getUserId());
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.mContentFrame);
        assertTrue(shown instanceof OvertimeFragment);
        tab(R.id.ll_tab5);
        assertEquals(View.VISIBLE, main.findViewById(R.id.unlogin_state).getVisibility());

        // Started with no intent while signed out, the settings screen shows "未登录" and hides the
        // button.
        more = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        assertEquals("未登录", text(more.getWindow().getDecorView(), R.id.tv_content));
        assertEquals(View.GONE, more.findViewById(R.id.bt_action).getVisibility());
    }

    @Test
    public void weatherShowsWhatTheServerHolds() throws InterruptedException {
        open();
        tab(R.id.ll_tab5);
        click(R.id.rl_weather);
        Intent intent = nextStarted();
        assertEquals(WeatherActivity.class.getName(), intent.getComponent().getClassName());
        View weather = Robolectric.buildActivity(WeatherActivity.class, intent).setup().get().getWindow().getDecorView();
        // "晴" comes from the server's weather data.
        await(() -> text(weather, R.id.tv_content).startsWith("晴"));

        // Points the app at port 1, where this server is not listening, so the request fails.
        SPStaticUtils.put(NetUtils.SERVER_URL, "http://127.0.0.1:1/");
        View none = Robolectric.buildActivity(WeatherActivity.class, intent).setup().get().getWindow().getDecorView();
        // A failed fetch shows the empty weather text.
        await(() -> text(none, R.id.tv_content).equals("暂无天气数据"));
    }
}
