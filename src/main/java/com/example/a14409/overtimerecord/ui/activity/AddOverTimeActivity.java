/*
 * Edits the one Overtime row kept for a day. processLogic loads it through
 * ServiceUtils.getDayRecord, fills the overtime fields and the leave fields from whichever parts
 * it holds, and checks the radio button named by the "type" extra. showPart swaps the two field
 * groups whenever the radio or the kind spinner changes. save writes only the visible part into
 * the same row object, leaving the other part as loaded. done then posts refresh events and
 * closes. Money amounts are stored as integer hundredths.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.Utils;
import com.xuexiang.xui.widget.toast.XToast;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Records a day's overtime or leave ("date" yyyy-MM-dd, "type" ServiceUtils.TYPE_*, "fromPage").
 * The day keeps one Overtime row: its overtime part, its leave part, or both (type ALL).
 */
public class AddOverTimeActivity extends BaseActivity {

    private String date;
    private String fromPage;
    /**
     * Null when the day has no row yet; save then creates a new one, and the delete link stays
     * hidden.
     */
    private Overtime record;

    private RadioButton rb_leave;
    private View ll_overtime;
    private View ll_leave;
    private View ll_hour_money;
    private Spinner sp_multiple;
    private Spinner sp_vacation;
    private EditText et_hour;
    private EditText et_minute;
    private EditText et_hour_money;
    private EditText et_subsidy;
    private EditText et_remake;
    private EditText et_leave_hour;
    private EditText et_leave_minute;
    private EditText et_leave_money;
    private EditText et_leave_remake;

    @Override
    protected int getContentId() {
        return R.layout.activity_add_overtime;
    }

    @Override
    protected void loadViewLayout() {
        rb_leave = findViewById(R.id.rb_leave);
        ll_overtime = findViewById(R.id.ll_overtime);
        ll_leave = findViewById(R.id.ll_leave);
        ll_hour_money = findViewById(R.id.ll_hour_money);
        sp_multiple = findViewById(R.id.sp_multiple);
        sp_vacation = findViewById(R.id.sp_vacation);
        et_hour = findViewById(R.id.et_hour);
        et_minute = findViewById(R.id.et_minute);
        et_hour_money = findViewById(R.id.et_hour_money);
        et_subsidy = findViewById(R.id.et_subsidy);
        et_remake = findViewById(R.id.et_remake);
        et_leave_hour = findViewById(R.id.et_leave_hour);
        et_leave_minute = findViewById(R.id.et_leave_minute);
        et_leave_money = findViewById(R.id.et_leave_money);
        et_leave_remake = findViewById(R.id.et_leave_remake);
    }

    @Override
    protected void bindViews() {
        // Both spinners list enum values by ordinal, so a position maps back with
        // values()[position], while the stored value is the separate getCode number.
        String[] kinds = new String[Constents.OverTime.values().length];
        for (Constents.OverTime kind : Constents.OverTime.values()) {
            kinds[kind.ordinal()] = kind.getShow();
        }
        sp_multiple.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, kinds));
        String[] vacations = new String[Constents.OverTime_Vacation.values().length];
        for (Constents.OverTime_Vacation vacation : Constents.OverTime_Vacation.values()) {
            vacations[vacation.ordinal()] = vacation.getShow();
        }
        sp_vacation.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, vacations));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        date = getIntent().getStringExtra("date");
        fromPage = getIntent().getStringExtra("fromPage");
        ((TextView) findViewById(R.id.tv_title)).setText(date);
        record = ServiceUtils.getDayRecord(date);
        // Defaults from the salary settings, replaced below when the row already carries its own
        // amounts.
        et_hour_money.setText(SalaryUtils.getHourMoney().toPlainString());
        et_leave_money.setText(SalaryUtils.getHourSalary().toPlainString());
        // A part counts as present only when its hours plus minutes exceed zero, so a leave-only
        // row leaves the overtime fields at their defaults.
        if (record != null && record.hour + record.minute > 0) {
            // The stored code is turned back into a spinner position; an unknown code falls back
            // to WEEKEND.
            sp_multiple.setSelection(Constents.OverTime.getInstance(record.multiple).ordinal());
            et_hour.setText(String.valueOf(record.hour));
            et_minute.setText(String.valueOf(record.minute));
            // An hourMoney of 0 keeps the settings figure shown; a stored 3550 displays as 35.50.
            if (record.hourMoney > 0) {
                et_hour_money.setText(BigDecimal.valueOf(record.hourMoney, 2).toPlainString());
            }
            et_subsidy.setText(record.priceSubsidy);
            et_remake.setText(record.remake);
        }
        if (record != null && record.leaveHour + record.leaveMinute > 0) {
            sp_vacation.setSelection(Constents.OverTime_Vacation.getInstance(record.vacation).ordinal());
            et_leave_hour.setText(String.valueOf(record.leaveHour));
            et_leave_minute.setText(String.valueOf(record.leaveMinute));
            // Unlike hourMoney, the stored leave amount is shown even when 0; 2000 displays as
            // 20.00.
            et_leave_money.setText(BigDecimal.valueOf(record.leaveHourMoney, 2).toPlainString());
            et_leave_remake.setText(record.leaveRemake);
        }
        findViewById(R.id.tv_delete).setVisibility(record == null ? View.GONE : View.VISIBLE);
        // A missing "type" extra opens the overtime part.
        boolean leave = getIntent().getIntExtra("type", ServiceUtils.TYPE_OVERTIME) == ServiceUtils.TYPE_LEAVE;
        ((RadioButton) findViewById(leave ? R.id.rb_leave : R.id.rb_overtime)).setChecked(true);
        // Sets the group visibility for the initial selection directly.
        showPart();
    }

    @Override
    protected void setListener() {
        ((RadioGroup) findViewById(R.id.rg_part)).setOnCheckedChangeListener((group, checkedId) -> showPart());
        sp_multiple.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showPart();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
        findViewById(R.id.tv_delete).setOnClickListener(v -> delete());
    }

    private void showPart() {
        boolean leave = rb_leave.isChecked();
        ll_leave.setVisibility(leave ? View.VISIBLE : View.GONE);
        ll_overtime.setVisibility(leave ? View.GONE : View.VISIBLE);
        // The hourly money field appears only for OTHER, the one kind paid at the record's own
        // rate.
        ll_hour_money.setVisibility(sp_multiple.getSelectedItemPosition() == Constents.OverTime.OTHER.ordinal() ? View.VISIBLE : View.GONE);
    }

    private void save() {
        boolean leave = rb_leave.isChecked();
        // Empty or non-numeric input counts as 0, and intValue truncates, so 1.5 hours becomes 1.
        int hour = number(leave ? et_leave_hour : et_hour).intValue();
        int minute = number(leave ? et_leave_minute : et_minute).intValue();
        // The test is on the sum, so 0 hours and 30 minutes is accepted.
        if (hour + minute <= 0) {
            XToast.info(this, leave ? "请输入请假时长" : "请输入加班时长").show();
            return;
        }
        // Reusing the loaded row keeps the other part's fields intact; this is how one day comes
        // to hold both overtime and leave.
        Overtime overtime = record != null ? record : new Overtime();
        if (leave) {
            overtime.vacation = Constents.OverTime_Vacation.values()[sp_vacation.getSelectedItemPosition()].getCode();
            overtime.leaveHour = hour;
            overtime.leaveMinute = minute;
            overtime.leaveHourMoney = hundredths(et_leave_money);
            overtime.leaveRemake = et_leave_remake.getText().toString();
        } else {
            Constents.OverTime kind = Constents.OverTime.values()[sp_multiple.getSelectedItemPosition()];
            overtime.multiple = kind.getCode();
            overtime.hour = hour;
            overtime.minute = minute;
            // Other kinds store 0 so their rate comes from the kind's money key; typing 35.555 for
            // OTHER stores 3556.
            overtime.hourMoney = kind == Constents.OverTime.OTHER ? hundredths(et_hour_money) : 0;
            // Stored as a normalized number string; an empty field becomes "0".
            overtime.priceSubsidy = number(et_subsidy).toPlainString();
            overtime.remake = et_remake.getText().toString();
        }
        // The day is stored as epoch milliseconds in text; CalendarActivity parses it back with
        // Long.parseLong.
        overtime.date = String.valueOf(Utils.getStrDate(date).getTime());
        ServiceUtils.saveDayRecord(overtime);
        done();
    }

    /** Removes the part on screen; a row left without either part is deleted. */
    private void delete() {
        // The delete link is hidden when record is null, so a row exists here.
        ServiceUtils.deleteDayRecordPart(record, rb_leave.isChecked());
        done();
    }

    private void done() {
        // Plain strings on the shared bus; fromPage lets the caller name one extra event for its
        // own refresh.
        EventUtils.eventBus.post("updateOverTimes");
        EventUtils.eventBus.post("updateCount");
        EventUtils.eventBus.post("updateOverTimesIsAdd");
        if (!TextUtils.isEmpty(fromPage)) {
            EventUtils.eventBus.post(fromPage);
        }
        finish();
    }

    /** The number typed in a field, 0 when it holds none. */
    private static BigDecimal number(EditText editText) {
        // trim lets " 2 " parse; anything BigDecimal rejects yields 0 instead of stopping the
        // save.
        try {
            return new BigDecimal(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** A money field in hundredths. */
    private static int hundredths(EditText editText) {
        // 12.345 becomes 1234.5, rounds half up to 1235; intValue keeps only the low 32 bits of
        // amounts beyond int range.
        return number(editText).movePointRight(2).setScale(0, RoundingMode.HALF_UP).intValue();
    }
}
