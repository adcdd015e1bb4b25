/*
 * Checks the month grids of CalendarActivity and PlanActivity against today's date. A leave
 * recorded through AddOverTimeActivity must show in today's cell and in the day's info text. A
 * shift picked in the plan dialog must be stored in PlanDB and must show when the plan screen is
 * opened again. Both tests find today's cell with todayCell and read its text through the grid's
 * adapter.
 */
package com.example.a14409.overtimerecord.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.entity.PlanDB;
import com.example.a14409.overtimerecord.utils.ServiceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CalendarAndPlanTest {

    /**
     * Computed in the default time zone when the class loads, in the same yyyy-MM-dd form the
     * screens take.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** The grid cell of today: seven week-day names and the blanks before the 1st come first. */
    private static int todayCell() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The blanks number DAY_OF_WEEK of the 1st minus SUNDAY, so a month starting on a Sunday
        // has none. For example, the 10th of a month whose 1st is a Wednesday (4) sits at 7 + 3 +
        // 9 = 19.
        return 7 + calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
    }

    private static String cellText(Activity activity) {
        GridView grid = activity.findViewById(R.id.month_grid);
        // The cell's view is built straight from the adapter, so its text can be read even if the
        // grid has not laid that cell out.
        return ((TextView) grid.getAdapter().getView(todayCell(), null, grid)).getText().toString();
    }

    @Test
    public void calendarShowsTheDaysRecordAndRecordsIt() {
        Intent record = new Intent(RuntimeEnvironment.getApplication(), AddOverTimeActivity.class)
                .putExtra("date", TODAY).putExtra("type", ServiceUtils.TYPE_LEAVE);
        AddOverTimeActivity add = Robolectric.buildActivity(AddOverTimeActivity.class, record).setup().get();
        ((EditText) add.findViewById(R.id.et_leave_hour)).setText("3");
        add.findViewById(R.id.btn_save).performClick();

        // The time extra is shown unchanged as the title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class).putExtra("time", "5号-次月4号");
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        assertEquals("5号-次月4号", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Today's cell holds the day number with 假 on a second line for the leave just saved; the
        // info line names 事假, the leave kind saved when none was picked.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "\n假", cellText(activity));
        assertEquals(TODAY + "\n请假：事假 3小时0分钟", ((TextView) activity.findViewById(R.id.tv_info)).getText().toString());

        activity.findViewById(R.id.btn_overtime).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddOverTimeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TODAY, next.getStringExtra("date"));
        assertEquals(ServiceUtils.TYPE_OVERTIME, next.getIntExtra("type", -1));
    }

    @Test
    public void planKeepsTheShiftPickedForADay() {
        PlanActivity activity = Robolectric.buildActivity(PlanActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.month_grid);
        // The click goes to today's cell, and picking row 0 of the list dialog that opens saves
        // the first shift for that day.
        grid.performItemClick(null, todayCell(), todayCell());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        // Plans are fetched by month, using the yyyy-MM prefix of the date.
        assertEquals(TODAY, PlanDB.planDao().select(TODAY.substring(0, 7)).get(0).date);

        PlanActivity again = Robolectric.buildActivity(PlanActivity.class).setup().get();
        // A freshly built screen must read the saved shift back from PlanDB and show 早班 under the
        // day number.
        assertTrue(cellText(again).endsWith("\n早班"));
    }
}
