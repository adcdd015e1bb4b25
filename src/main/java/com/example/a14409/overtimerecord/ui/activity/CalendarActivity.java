/*
 * Shows a MonthGridAdapter grid with a text line for the selected day. As the adapter's callback,
 * getMarks supplies each day's record label for a month and onDayClick shows the picked day's
 * record. onResume refreshes the grid and re-shows the selected day, so changes made in
 * AddOverTimeActivity appear on return. The two buttons open that editor for the selected day.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.ui.adapter.MonthGridAdapter;
import com.example.a14409.overtimerecord.utils.ServiceUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * The month calendar: days with a record are marked; the chosen day's record is shown with the
 * buttons that record its overtime or leave. "time" is the attendance period shown as the title.
 */
public class CalendarActivity extends BaseActivity implements MonthGridAdapter.Callback {

    private MonthGridAdapter adapter;
    private TextView tv_info;

    @Override
    protected int getContentId() {
        return R.layout.activity_calendar;
    }

    @Override
    protected void loadViewLayout() {
        tv_info = findViewById(R.id.tv_info);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("time"));
    }

    @Override
    protected void bindViews() {
        adapter = new MonthGridAdapter(this, this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_overtime).setOnClickListener(v -> ServiceUtils.getInstance().startAddOverTimeActivity(this,
                adapter.getSelectedDate(), ServiceUtils.TYPE_OVERTIME, ServiceUtils.FROMPAGE_MAIN));
        findViewById(R.id.btn_leave).setOnClickListener(v -> ServiceUtils.getInstance().startAddOverTimeActivity(this,
                adapter.getSelectedDate(), ServiceUtils.TYPE_LEAVE, ServiceUtils.FROMPAGE_MAIN));
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.refresh();
        // The click handler doubles as the refresher for the info text.
        onDayClick(adapter.getSelectedDate());
    }

    @Override
    public Map<Integer, String> getMarks(Calendar firstDay) {
        // The range runs from firstDay to one millisecond before the same moment a month later;
        // firstDay itself is advanced, so the caller's Calendar is changed.
        long from = firstDay.getTimeInMillis();
        firstDay.add(Calendar.MONTH, 1);
        Map<Integer, String> marks = new HashMap<>();
        Calendar day = Calendar.getInstance();
        for (Overtime overtime : DB.overtimeDao().selectTimeSpace(from, firstDay.getTimeInMillis() - 1)) {
            day.setTimeInMillis(Long.parseLong(overtime.date));
            // Keyed by day of month: "加" for overtime, "假" for leave, "加假" when a row has both; a
            // later row on the same day replaces an earlier label.
            marks.put(day.get(Calendar.DAY_OF_MONTH), (ServiceUtils.isWorkType(overtime) ? "加" : "") + (ServiceUtils.isLeaveType(overtime) ? "假" : ""));
        }
        return marks;
    }

    @Override
    public void onDayClick(String date) {
        tv_info.setText(date + "\n" + ServiceUtils.getRecordInfo(ServiceUtils.getDayRecord(date)));
    }
}
