/*
 * Runs NetUtils, UploadManager, ServiceUtils' messages and ActionHttp against a local CloudServer.
 * Before each test the server is seeded from a copy of the stub data, and its base URL is stored
 * in preferences. Each call answers through an Answer callback; await pumps the main looper and
 * sleeps until a callback fires, which is how results get from the request back to the test.
 * signIn switches the stored user, so tests can check that each user sees only their own records,
 * and the server is stopped after every test.
 */
package com.example.a14409.overtimerecord.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.bean.OverTimeRequest;
import com.example.a14409.overtimerecord.bean.WageStatisticsRequest;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.entity.original.WageStatistics;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.UploadManager;
import com.google.common.eventbus.Subscribe;
import com.snmi.login.ui.utils.SharedPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import overtimeserver.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {

    /**
     * Created fresh in startServer and stopped in stopServer; serverDownAnswersError and
     * actionLinksComeFromTheServer also stop it early.
     */
    private CloudServer server;

    /** Records the answer of one call and waits for it on the main looper. */
    static class Answer implements NetUtils.ResponseCallBack {
        /**
         * Set by either callback. value and error stay null unless that callback fills them, and a
         * success may carry a null value.
         */
        boolean done;
        Object value;
        String error;

        @Override
        public void onSucces(Object object) {
            done = true;
            value = object;
        }

        @Override
        public void onError(String message) {
            done = true;
            error = message;
        }

        /**
         * Polls up to 500 times with 20 ms sleeps, about ten seconds, idling the main looper each
         * round so callbacks posted there run.
         */
        Answer await() throws InterruptedException {
            for (int i = 0; i < 500 && !done; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // A call that never answers fails here instead of returning an empty Answer.
            assertTrue(done);
            return this;
        }
    }

    @Before
    public void startServer() throws Exception {
        // Each test gets its own copy of the seed data, so server writes never reach the stub
        // file. REPLACE_EXISTING is needed because createTempFile has already made the file.
        File data = File.createTempFile("server", ".json");
        Files.copy(new File("stubs/server/data.json").toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
        server = new CloudServer(0, data);
        // getPort supplies the actual port for the base URL, since 0 was passed in.
        SPStaticUtils.put(NetUtils.SERVER_URL, "http://127.0.0.1:" + server.getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void signIn(String userId) {
        Context context = RuntimeEnvironment.getApplication();
        SharedPUtils.setUserSuccess(context, true);
        // The user id is the last argument; calling again switches the signed-in user.
        SharedPUtils.setUserLogin(context, "n", "t", "", "", userId);
    }

    private static long march(int day) {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the time fields, so march(5) is 5 March 2024 at local midnight.
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, day);
        return calendar.getTimeInMillis();
    }

    private static Answer save(String date, int hour) throws InterruptedException {
        OverTimeRequest request = new OverTimeRequest();
        request.setDate(date);
        request.setType("WORK");
        request.setHour(hour);
        Answer answer = new Answer();
        NetUtils.saveOvertime(request, answer);
        return answer.await();
    }

    private static List<Overtime> list(long from, long to) throws InterruptedException {
        Answer answer = new Answer();
        // In these tests, a range of 0 to 0 returns every record of the signed-in user.
        NetUtils.getOverTimeList("", from, to, answer);
        assertNull(answer.await().error);
        // On success, value holds the list of records; the cast is unchecked.
        return (List<Overtime>) answer.value;
    }

    @Test
    public void signedOutAnswersErrorAtOnceWithoutRequest() throws Exception {
        Answer answer = new Answer();
        NetUtils.saveOvertime(new OverTimeRequest(), answer);
        // This is not awaited: when signed out, the error must already be set by the time
        // saveOvertime returns.
        assertNotNull(answer.error);

        signIn("u1");
        // u1 starts with no records in the seed data.
        assertEquals(0, list(0, 0).size());
    }

    @Test
    public void savedRecordComesBackForItsUserOnly() throws Exception {
        signIn("u2");
        save("2024-03-05", 5);
        signIn("u1");
        save("2024-03-05", 2);
        save("2024-03-06", 3);

        // march(6) - 1 ends the range at the last millisecond of 5 March. That leaves out u1's 6
        // March row, and u2's 5 March row belongs to another user.
        List<Overtime> day = list(march(5), march(6) - 1);
        assertEquals(1, day.size());
        assertEquals(2, day.get(0).hour);
        // The saved date 2024-03-05 comes back as the millisecond value of its local midnight,
        // written as a decimal string.
        assertEquals(String.valueOf(march(5)), day.get(0).date);
        assertEquals(2, list(0, 0).size());

        OverTimeRequest deleted = new OverTimeRequest();
        deleted.setDate("2024-03-05");
        // Deletes by date for the signed-in u1. u1 keeps the 6 March row, and u2's 5 March row
        // stays.
        NetUtils.deleteOvertime(deleted, new Answer());
        assertEquals(1, list(0, 0).size());
        signIn("u2");
        assertEquals(1, list(0, 0).size());
    }

    @Test
    public void wageStatisticsOfAMonth() throws Exception {
        signIn("u1");
        Answer none = new Answer();
        // Months are keyed by year and month digits; a month with nothing stored answers success
        // with a null value.
        NetUtils.getWageStatistics("202403", none);
        assertNull(none.await().error);
        assertNull(none.value);

        WageStatisticsRequest request = new WageStatisticsRequest();
        request.setMonthtime("202404");
        request.setOther_subsidies("200");
        NetUtils.setWagestatistics(request, new Answer());
        Answer saved = new Answer();
        NetUtils.getWageStatistics("202404", saved);
        assertEquals("200", ((WageStatistics) saved.await().value).Other_subsidies);
    }

    @Test
    public void serverDownAnswersError() throws Exception {
        signIn("u1");
        // Stopping the server before the call makes the request fail and reach onError.
        server.stop();
        Answer answer = new Answer();
        NetUtils.getSalarySetting(answer);
        assertNotNull(answer.await().error);
    }

    @Test
    public void uploadManagerSendsAChangedRowOnce() throws Exception {
        signIn("u1");
        Overtime overtime = new Overtime();
        overtime.date = String.valueOf(march(5));
        overtime.type = "WORK";
        overtime.hour = 2;
        // With version 1 the row counts as changed, so the first check uploads it.
        overtime.version = 1;
        DB.overtimeDao().insert(overtime);

        UploadManager.getInstance().checkAndUpload();
        List<Overtime> uploaded = list(0, 0);
        assertEquals(1, uploaded.size());
        // After the upload, lastVersion matches version 1, which marks the row as sent.
        assertEquals(1, DB.overtimeDao().select().get(0).lastVersion);

        // The server's copy changes; a second check must not send the local row again.
        save("2024-03-05", 7);
        UploadManager.getInstance().checkAndUpload();
        // 7 is the hour saved on the server, so the local 2 h row was not sent again.
        assertEquals(7, list(0, 0).get(0).hour);
    }

    @Test
    public void newMessagesAreAnnouncedOnce() throws Exception {
        List<String> posts = new ArrayList<>();
        // The event bus delivers each posted String to this @Subscribe method.
        Object subscriber = new Object() {
            @Subscribe
            public void handleEventMessage(String message) {
                posts.add(message);
            }
        };
        EventUtils.eventBus.register(subscriber);
        // the messages are the app's config: signed out too
        ServiceUtils.initMessage();
        signIn("u1");
        // list awaits a server call while idling the main looper; after that, exactly one post is
        // expected.
        list(0, 0);
        assertEquals(1, posts.size());
        // A second init with the same messages must neither add a message nor post again.
        ServiceUtils.initMessage();
        list(0, 0);
        // The subscriber is unregistered before the assertions, so a failure leaves no subscriber
        // on the shared static bus for later tests.
        EventUtils.eventBus.unregister(subscriber);
        assertEquals(1, ServiceUtils.messages.size());
        assertEquals(1, posts.size());
        assertEquals("updateNotifications", posts.get(0));
    }

    @Test
    public void actionLinksComeFromTheServer() throws Exception {
        // actionLinks is static; clearing it first shows that link itself filled it.
        ActionHttp.actionLinks = null;
        ActionHttp.link();
        assertNotNull(ActionHttp.actionLinks);

        ActionHttp.actionLinks = null;
        // With the server down, link may throw IOException or return normally; either way
        // actionLinks must stay null.
        server.stop();
        try {
            ActionHttp.link();
        } catch (IOException expected) {
        }
        assertNull(ActionHttp.actionLinks);
    }
}
