package com.example.a14409.overtimerecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.fragment.FindFragment;
import com.example.a14409.overtimerecord.ui.fragment.HourWorkFragment;
import com.example.a14409.overtimerecord.ui.fragment.MyFragment;
import com.example.a14409.overtimerecord.ui.fragment.OvertimeFragment;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.ReminderReceiver;
import com.snmi.login.ui.activity.LoginActivity;
import com.snmi.login.ui.utils.SharedPUtils;
import com.snmi.sm_fl.activity.HomaMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void realClock() {
        // MainActivity ignores a tab change within 500 ms of the last one (a static time)
        SystemClock.setCurrentTimeMillis(new Date().getTime());
        MainActivity.isFastClick();
        later();
    }

    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.mContentFrame);
    }

    private boolean reminderReceiverRegistered() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver instanceof ReminderReceiver);
    }

    @Test
    public void eachBottomTabShowsItsScreen() {
        start();
        assertTrue(shown() instanceof OvertimeFragment);
        int[] tabs = {R.id.ll_tab2, R.id.ll_tab4, R.id.ll_tab5, R.id.ll_tab1};
        Class<?>[] screens = {HourWorkFragment.class, FindFragment.class, MyFragment.class, OvertimeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            later();
            click(tabs[i]);
            assertEquals(screens[i], shown().getClass());
        }
        click(R.id.ll_tab3);
        assertEquals(HomaMainActivity.class.getName(), nextStarted());

        // a "job" notification reaching the running screen opens the My tab
        later();
        controller.newIntent(new Intent().putExtra("from", "job"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof MyFragment);

        assertTrue(reminderReceiverRegistered());
        controller.pause().stop().destroy();
        assertFalse(reminderReceiverRegistered());
    }

    @Test
    public void syncSignsInWhenSignedOutAndClearsTheCountWhenSignedIn() {
        start();
        click(R.id.rl_upload);
        assertEquals(LoginActivity.class.getName(), nextStarted());

        SharedPUtils.setUserSuccess(main, true);
        SharedPUtils.setUserLogin(main, "name", "token", "", "0", "u1");
        EventUtils.eventBus.post("updateOverTimesIsAdd");
        EventUtils.eventBus.post("updateOverTimesIsAdd");
        assertEquals("2", text(R.id.tv_guide_login));
        click(R.id.rl_upload);
        assertNull(nextStarted());
        assertEquals(0, SPStaticUtils.getInt("update_guide_login_num"));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_guide_login).getVisibility());
    }

    @Test
    public void treasureChestOpensTheTaskCentreOnlyWhenTheCountdownIsOver() {
        SPStaticUtils.put("is_open_ad", true);
        start();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_treasure_chest).getVisibility());
        assertEquals("领取", text(R.id.tv_countdown));
        click(R.id.rl_treasure_chest);
        assertEquals(HomaMainActivity.class.getName(), nextStarted());
        assertFalse("领取".equals(text(R.id.tv_countdown)));

        click(R.id.rl_treasure_chest);
        assertNull(nextStarted());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.bt_tip_ok).performClick();
        assertFalse(tip.isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertEquals("领取", text(R.id.tv_countdown));
    }
}
