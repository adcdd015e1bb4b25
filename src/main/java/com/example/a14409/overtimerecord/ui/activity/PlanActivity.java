/*
 * Shows a month calendar of shift names. MonthGridAdapter draws the grid and asks this activity
 * for each month's marks, which come from PlanDB rows matching a "yyyy-MM" key. Tapping a day
 * opens a dialog, and the chosen or typed name goes through saveShift, which writes or deletes the
 * row and reloads the grid. processLogic uses the adapter made in bindViews, so it relies on that
 * hook having run first.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.entity.PlanDB;
import com.example.a14409.overtimerecord.entity.original.PlanBean;
import com.example.a14409.overtimerecord.ui.adapter.MonthGridAdapter;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 排班日历: a shift name per day, picked or typed, kept in "plan_room.db".
 */
public class PlanActivity extends BaseActivity implements MonthGridAdapter.Callback {

    private static final String[] SHIFTS = {"早班", "中班", "晚班", "休息"};

    private MonthGridAdapter adapter;

    @Override
    protected int getContentId() {
        return R.layout.activity_plan;
    }

    @Override
    protected void loadViewLayout() {
        ((TextView) findViewById(R.id.tv_title)).setText("排班日历");
    }

    @Override
    protected void bindViews() {
        adapter = new MonthGridAdapter(this, this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        adapter.refresh();
    }

    @Override
    protected void setListener() {
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
    }

    @Override
    public Map<Integer, String> getMarks(Calendar firstDay) {
        Map<Integer, String> marks = new HashMap<>();
        // The month key is zero-padded, so March 2024 gives "2024-03"; Locale.US keeps the digits
        // ASCII, matching the adapter's date strings.
        String month = String.format(Locale.US, "%d-%02d", firstDay.get(Calendar.YEAR), firstDay.get(Calendar.MONTH) + 1);
        for (PlanBean plan : PlanDB.planDao().select(month)) {
            // substring(8) takes the day from a "yyyy-MM-dd" date: "2024-03-07" gives "07", which
            // parses to 7. If two rows share a day, the later one in the result wins.
            marks.put(Integer.parseInt(plan.date.substring(8)), plan.classes);
        }
        return marks;
    }

    /** Asks for the day's shift: one of SHIFTS, or a typed name (empty clears the day). */
    @Override
    public void onDayClick(String date) {
        EditText input = new EditText(this);
        input.setHint("输入班次名称");
        // Tapping a list item saves that shift straight away; the 保存 button instead saves the
        // typed text, so an empty field deletes the day.
        new AlertDialog.Builder(this).setTitle(date).setView(input)
                .setItems(SHIFTS, (dialog, which) -> saveShift(date, SHIFTS[which]))
                .setPositiveButton("保存", (dialog, which) -> saveShift(date, input.getText().toString().trim()))
                .setNegativeButton("取消", null).show();
    }

    private void saveShift(String date, String name) {
        // An empty name removes the day's row instead of storing a blank shift. Either way,
        // refresh() queries the month again so the grid shows the change.
        if (TextUtils.isEmpty(name)) {
            PlanDB.planDao().del(date);
        } else {
            PlanBean plan = new PlanBean();
            plan.date = date;
            plan.classes = name;
            PlanDB.planDao().insert(plan);
        }
        adapter.refresh();
    }
}
