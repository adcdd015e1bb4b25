/*
 * Builds a form of numeric rows at runtime and fills it from SalaryUtils. The rows are monthly
 * salary, attendance days and daily hours; an hourly pay and a multiple for each of three overtime
 * kinds; and a custom hourly rate. Saving checks the salary, hours and days, writes every value
 * back to SalaryUtils and stores a derived hourly salary. It then copies the values into the
 * single SalarySetting row, creating the row if there is none, and bumps its version. Finally it
 * uploads when a user is signed in, posts "updateSalarySetting" and closes.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.SalarySetting;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.UploadManager;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.xuexiang.xui.widget.toast.XToast;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Salary settings: monthly salary, attendance days, daily hours, per overtime kind its hourly pay
 * and multiple, and the custom hourly money. Saved to SalaryUtils and the single SalarySetting row.
 */
public class SalaryActivity extends AppCompatActivity {

    /**
     * The order is used by index in save(): entry 0 fills the work* columns, 1 the week* columns
     * and 2 the holiday* columns.
     */
    private static final Constents.OverTime[] TYPES = {Constents.OverTime.WEEKEND, Constents.OverTime.SUNDAY, Constents.OverTime.FESTIVAL};

    private LinearLayout content;
    private EditText et_salary, et_days, et_hours, et_custom;
    /**
     * Parallel to TYPES: et_money[i] and et_multiple[i] belong to TYPES[i].
     */
    private final EditText[] et_money = new EditText[TYPES.length];
    private final EditText[] et_multiple = new EditText[TYPES.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_list);
        ((TextView) findViewById(R.id.tv_title)).setText("工资设置");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        content = findViewById(R.id.ll_content);

        BigDecimal salary = SalaryUtils.getSalary();
        // A zero salary shows an empty field rather than "0".
        et_salary = addRow("月工资（元）", salary.compareTo(BigDecimal.ZERO) == 0 ? "" : salary.toPlainString());
        et_days = addRow("考勤天数", SalaryUtils.getWorkDay());
        et_hours = addRow("日工作时长（小时）", SalaryUtils.getDailyWorkTime());
        for (int i = 0; i < TYPES.length; i++) {
            // The derived pay stored as the money field's tag is compared in save() with
            // compareTo, so "20" and "20.00" count as equal, that is, unchanged.
            et_money[i] = addRow(TYPES[i].getShow() + "时薪（元）", SalaryUtils.getNumber(TYPES[i].getMoneyKey()).toPlainString());
            et_multiple[i] = addRow(TYPES[i].getShow() + "倍数", SalaryUtils.getNumber(TYPES[i].getMultipleKey()).toPlainString());
            // tagged with the pay that follows the salary
            et_money[i].setTag(SalaryUtils.getDerivedMoney(TYPES[i]));
        }
        et_custom = addRow("自定义加班时薪（元）", SalaryUtils.getHourMoney().toPlainString());

        TextView save = findViewById(R.id.tv_save);
        save.setVisibility(View.VISIBLE);
        save.setOnClickListener(v -> save());
    }

    /**
     * Each row puts a label and a field side by side at equal weight with 32px side padding. Rows
     * are appended in call order, so the order of calls in onCreate is the order on screen. The
     * input type allows digits and one decimal point but no minus sign.
     */
    private EditText addRow(String label, String value) {
        LinearLayout row = new LinearLayout(this);
        row.setPadding(32, 0, 32, 0);
        TextView tv = new TextView(this);
        tv.setText(label);
        EditText et = new EditText(this);
        et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et.setText(value);
        row.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(et, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(row);
        return et;
    }

    /** The field's number, 0 when empty or not a number. */
    private BigDecimal number(EditText et) {
        // The BigDecimal constructor throws on "" and on text such as "." so both read as 0;
        // "12.5" reads as 12.5.
        try {
            return new BigDecimal(et.getText().toString().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private void save() {
        // Valid ranges are salary above 0, hours in (0, 24] and days in (0, 31]. The first failure
        // shows a toast and returns before anything is stored, and those same checks keep the
        // divisions below away from zero.
        BigDecimal salary = number(et_salary);
        BigDecimal days = number(et_days);
        BigDecimal hours = number(et_hours);
        // Checked in the order of the setup step: salary, then daily hours, then days.
        if (salary.compareTo(BigDecimal.ZERO) <= 0) {
            XToast.info(this, "请输入正确的月工资").show();
            return;
        } else if (hours.compareTo(BigDecimal.ZERO) <= 0 || hours.compareTo(new BigDecimal(24)) > 0) {
            XToast.info(this, "请输入正确的日工作时长").show();
            return;
        } else if (days.compareTo(BigDecimal.ZERO) <= 0 || days.compareTo(new BigDecimal(31)) > 0) {
            XToast.info(this, "请输入正确的考勤天数").show();
            return;
        }
        SalaryUtils.setSalary(salary.toPlainString());
        SalaryUtils.setWorkDay(days.toPlainString());
        SalaryUtils.setDailyWorkTime(hours.toPlainString());
        // The hourly salary as the setup step works it out: each division to 2 places, HALF_DOWN.
        BigDecimal hourSalary = salary.divide(days, 2, BigDecimal.ROUND_HALF_DOWN).divide(hours, 2, BigDecimal.ROUND_HALF_DOWN);
        // Example: 5000 over 22 days gives 227.27, and 227.27 over 8 hours gives 28.40875, stored
        // as 28.41. A result of 0.00, such as 0.01 over 31 days, is stored as 1.
        SalaryUtils.setHourSalary((hourSalary.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ONE : hourSalary).toString());
        for (int i = 0; i < TYPES.length; i++) {
            // An hourly pay equal to the hourly salary times the multiple (as they stood when the
            // screen opened) is cleared, so it follows the new salary; any other pay, typed on this
            // visit or an earlier one, is kept as entered.
            boolean edited = number(et_money[i]).compareTo((BigDecimal) et_money[i].getTag()) != 0;
            // An unchanged pay is stored as "", so SalaryUtils can derive it again from the new
            // salary. Multiples are saved as typed, and an empty multiple field becomes "0".
            SalaryUtils.setNumber(TYPES[i].getMoneyKey(), edited ? number(et_money[i]).toPlainString() : "");
            SalaryUtils.setNumber(TYPES[i].getMultipleKey(), number(et_multiple[i]).toPlainString());
        }
        SalaryUtils.setHourMoney(number(et_custom).toPlainString());

        List<SalarySetting> settings = DB.salarySettingDao().select();
        // Only the first row is ever used; when the table is empty a new row is built and inserted
        // below.
        SalarySetting setting = settings.isEmpty() ? new SalarySetting() : settings.get(0);
        // The pay columns are read back from SalaryUtils after the writes above, so a pay just
        // stored as "" is saved as whatever getNumber now returns for its key. The multiples and
        // the custom rate come straight from the fields.
        setting.monthBaseSalary = salary.toPlainString();
        setting.monthAttendanceDay = days.toPlainString();
        setting.workHours = hours.toPlainString();
        // WEEKEND is kept as work*, SUNDAY as week*, FESTIVAL as holiday*.
        setting.workSalary = SalaryUtils.getNumber(TYPES[0].getMoneyKey()).toPlainString();
        setting.weekSalary = SalaryUtils.getNumber(TYPES[1].getMoneyKey()).toPlainString();
        setting.holidaySalary = SalaryUtils.getNumber(TYPES[2].getMoneyKey()).toPlainString();
        setting.workMultiple = number(et_multiple[0]).toPlainString();
        setting.weekMultiple = number(et_multiple[1]).toPlainString();
        setting.holidayMultiple = number(et_multiple[2]).toPlainString();
        setting.customOverSalary = number(et_custom).toPlainString();
        setting.userId = UserUtils.getUserId();
        // The version runs one past lastVersion, the same scheme the price entries use, where
        // lastVersion is raised to version once the server accepts the entry.
        setting.version = setting.lastVersion + 1;
        if (settings.isEmpty()) {
            // The creation date is set only when the row is new, in yyyy-MM-dd form.
            setting.setCreateDT(DateUtils.dateToString(new Date(), "yyyy-MM-dd"));
            DB.salarySettingDao().insert(setting);
        } else {
            DB.salarySettingDao().upDate(setting);
        }
        // Only the upload depends on a user id; the event is posted and the screen closes either
        // way.
        if (!TextUtils.isEmpty(UserUtils.getUserId())) {
            UploadManager.getInstance().checkAndUpload();
        }
        EventUtils.eventBus.post("updateSalarySetting");
        finish();
    }
}
