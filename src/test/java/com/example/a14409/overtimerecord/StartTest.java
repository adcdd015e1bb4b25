/*
 * Checks how the splash screen routes a launch. A first start goes to the salary onboarding
 * screen, whose next button opens the main screen and saves the hourly pay; after that, a plain
 * launch opens main directly. A statistics deep link opens main with a from extra, and main then
 * opens statistics. Preferences are cleared before each test so every test begins as a first
 * start. splash builds the splash activity for an intent, and started drains the application's
 * started-activity queue into start order.
 */
package com.example.a14409.overtimerecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.activity.SplashActivity;
import com.example.a14409.overtimerecord.ui.activity.StatisticsActivity;
import com.example.a14409.overtimerecord.ui.activity.start.StartActivity;
import com.example.a14409.overtimerecord.utils.SalaryUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshSettings() {
        // Without this, the onboarding state and salary saved by one test would change the routing
        // of the next.
        SPStaticUtils.clear();
    }

    /** Launches the splash screen with intent and returns the screens it started. */
    private static List<Intent> splash(Intent intent) {
        // setClass overrides only the component, so the caller's action and data still reach the
        // splash screen.
        Robolectric.buildActivity(SplashActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), SplashActivity.class)).setup();
        return started();
    }

    /** The screens started since the last call, first started first. */
    private static List<Intent> started() {
        List<Intent> intents = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // The queue hands back the newest intent first, so inserting at the front restores
            // start order: A then B started gives [A, B].
            intents.add(0, next);
        }
        return intents;
    }

    @Test
    public void firstStartAsksTheSalaryThenOpensMainLaterStartsOpenMain() {
        // This is the first screen the splash started; with cleared settings it is onboarding.
        Intent onboarding = splash(new Intent(Intent.ACTION_MAIN)).get(0);
        assertEquals(StartActivity.class.getName(), onboarding.getComponent().getClassName());

        StartActivity start = Robolectric.buildActivity(StartActivity.class, onboarding).setup().get();
        // the days field emptied: minus leaves it, plus counts from 0
        TextView days = start.findViewById(R.id.appinfo_days);
        days.setText("");
        start.findViewById(R.id.appinfo_days_jian).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        start.findViewById(R.id.appinfo_days_jia).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", days.getText().toString());
        // Restores 21.75 days so the hourly pay below works out as 8000 / 21.75 = 367.82 a day,
        // then / 8 = 45.977, shown as 45.98.
        days.setText("21.75");
        start.findViewById(R.id.appinfo_next).performClick();
        // started() also drains every intent left from the earlier clicks, so an empty result
        // means nothing was opened.
        assertTrue("no salary: stays", started().isEmpty());
        ((TextView) start.findViewById(R.id.appinfo_money)).setText("8000");
        start.findViewById(R.id.appinfo_next).performClick();
        assertEquals(MainActivity.class.getName(), started().get(0).getComponent().getClassName());
        // Onboarding finishes itself after opening main.
        assertTrue(start.isFinishing());
        // 8000 / 21.75 days / 8 hours, the screen's starting values
        assertEquals("45.98", SalaryUtils.getHourSalary().toPlainString());

        // The same launch now finds the onboarding state saved and goes straight to main.
        Intent later = splash(new Intent(Intent.ACTION_MAIN)).get(0);
        assertEquals(MainActivity.class.getName(), later.getComponent().getClassName());
        // A plain launch carries no from extra; only the deep link sets it.
        assertNull(later.getStringExtra("from"));
    }

    @Test
    public void deepLinkStatisticsOpensStatistics() {
        // Presets the isStartState flag so the link is routed rather than diverted to onboarding.
        SPStaticUtils.put("isStartState", false);
        List<Intent> fromLink = splash(new Intent(Intent.ACTION_VIEW, Uri.parse("overtimerecord://app/statistics")));
        // Exactly one intent is expected: the splash opens main once and leaves opening statistics
        // to main.
        assertEquals("the link opens the app once", 1, fromLink.size());
        Intent main = fromLink.get(0);
        assertEquals("statistics", main.getStringExtra("from"));

        // Main is taken through its whole lifecycle. Every screen it started along the way is then
        // collected, and statistics must be among them.
        Robolectric.buildActivity(MainActivity.class, main).setup().pause().stop().destroy();
        List<String> opened = new ArrayList<>();
        for (Intent intent : started()) {
            opened.add(intent.getComponent().getClassName());
        }
        assertTrue(opened.toString(), opened.contains(StatisticsActivity.class.getName()));
    }
}
