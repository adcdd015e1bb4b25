/*
 * Collects a monthly salary, the attendance days and the daily work hours, and shows the derived
 * hourly wage as the user types. When "next" is pressed it checks the inputs, stores them through
 * SalaryUtils and posts this class's name on the EventBus. event() supplies that bus, and until it
 * is called the next button does nothing. Views are bound in onViewCreated and released in
 * onDestroyView. obNumber turns field text into a numeric string, which is used for the hourly
 * calculation and for the saved values. Step buttons move the days between 1 and 31, with a stop
 * at 21.75, and move the hours between 1 and 24.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.restful.ui.IFragmentSetEvent;
import com.example.a14409.overtimerecord.utils.ComputeNumber;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.google.common.eventbus.EventBus;
import com.snmi.baselibrary.utils.ApiUtils;
import com.xuexiang.xui.widget.toast.XToast;

import java.math.BigDecimal;

public class SetAppInfoMoneyFragment extends Fragment implements IFragmentSetEvent {

    @BindView(R.id.appinfo_money)
    EditText mMoney;

    @BindView(R.id.appinfo_next)
    View mNext;

    @BindView(R.id.appinfo_days)
    TextView appinfo_days;

    @BindView(R.id.appinfo_hour_money)
    TextView appinfo_hour_money;

    @BindView(R.id.et_daily_worktime)
    TextView et_daily_worktime;

    private EventBus mBus;

    /**
     * The last computed hourly wage. It falls back to 1 whenever it cannot be computed or comes
     * out as zero.
     */
    BigDecimal baseHour = BigDecimal.ONE;

    @Override
    public void event(EventBus bus) {
        mBus = bus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the layout is not attached to `container`, and the root's layout_*
        // attributes are not applied against it.
        return inflater.inflate(R.layout.appinfo_money_fragment, null);
    }

    /**
     * Set in onViewCreated. onDestroyView unbinds it, which releases the view fields.
     */
    Unbinder bind = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind = ButterKnife.bind(this, view);
        mNext.setOnClickListener(v -> {
            if (mBus == null) return;
            // The checks run in order and only the first failure shows a toast. Saving happens
            // only when salary, hours and days all pass.
            if (ComputeNumber.add(obNumber(mMoney)).compareTo(BigDecimal.ZERO) == 0) {
                XToast.info(v.getContext(), "请输入正确的月工资").show();
            } else if (TextUtils.isEmpty(et_daily_worktime.getText().toString()) || Integer.parseInt(et_daily_worktime.getText().toString()) == 0 || Integer.parseInt(et_daily_worktime.getText().toString()) > 24) {
                XToast.info(v.getContext(), "请输入正确的日工作时长").show();
            } else if (TextUtils.isEmpty(appinfo_days.getText().toString())) {
                XToast.info(v.getContext(), "请输入正确的考勤天数").show();
            } else if (appinfo_days.getText().toString().contains(".")) {
                if (Float.parseFloat(appinfo_days.getText().toString()) == 0 || Float.parseFloat(appinfo_days.getText().toString()) > 31) {
                    XToast.info(v.getContext(), "请输入正确的考勤天数").show();
                } else {
                    SalaryUtils.setSalary(obNumber(mMoney));
                    // The hourly wage is saved from the displayed text, which setHourMoney has
                    // already filled in.
                    SalaryUtils.setHourSalary(obNumber(appinfo_hour_money));
                    SalaryUtils.setWorkDay(obNumber(appinfo_days));
                    SalaryUtils.setDailyWorkTime(et_daily_worktime.getText().toString());
                    // Posting this class's name is the signal to the bus subscriber that this step
                    // is complete.
                    mBus.post(SetAppInfoMoneyFragment.class.getName());
                    ApiUtils.report("P2_complete");
                }
            } else if (Integer.parseInt(appinfo_days.getText().toString()) == 0 || Integer.parseInt(appinfo_days.getText().toString()) > 31) {
                XToast.info(v.getContext(), "请输入正确的考勤天数").show();
            } else {
                SalaryUtils.setSalary(obNumber(mMoney));
                SalaryUtils.setHourSalary(obNumber(appinfo_hour_money));
                SalaryUtils.setWorkDay(obNumber(appinfo_days));
                SalaryUtils.setDailyWorkTime(et_daily_worktime.getText().toString());
                mBus.post(SetAppInfoMoneyFragment.class.getName());
                ApiUtils.report("P2_complete");
            }
        });
        // One watcher is shared by all three inputs, so editing any of them recomputes the hourly
        // wage at once.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setHourMoney();
            }
        };
        mMoney.addTextChangedListener(textWatcher);
        appinfo_days.addTextChangedListener(textWatcher);
        et_daily_worktime.addTextChangedListener(textWatcher);
        mMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mMoney != null) {
                    // The hint is cleared on any focus change, gaining or losing, and it is never
                    // restored.
                    mMoney.setHint("");
                }
            }
        });
    }

    /**
     * Hourly wage = salary ÷ days ÷ hours, with each division rounded half-down to 2 decimal
     * places. Example: 8000 ÷ 21.75 = 367.8160… → 367.82, then 367.82 ÷ 8 = 45.9775 → 45.98. If
     * the day value equals zero, the calculation is skipped and 1 is shown.
     */
    private void setHourMoney() {
        String monthlySalary = obNumber(mMoney);//工资
        String days = obNumber(appinfo_days);//工作天数
        if (ComputeNumber.add(days).compareTo(BigDecimal.ZERO) != 0) {
            if (TextUtils.isEmpty(et_daily_worktime.getText().toString())) {
                // Filling in "8" fires the text watcher, which runs this method once more before
                // the outer call continues. Both runs write the same result.
                et_daily_worktime.setText("8");
            }
            try {
                baseHour = ComputeNumber.add(monthlySalary).divide(ComputeNumber.add(days), 2, BigDecimal.ROUND_HALF_DOWN).divide(ComputeNumber.add(et_daily_worktime.getText().toString()), 2, BigDecimal.ROUND_HALF_DOWN);
            } catch (Exception e) {
                e.printStackTrace();
                baseHour = BigDecimal.ONE;
            }
            if (baseHour.compareTo(BigDecimal.ZERO) == 0) {
                baseHour = BigDecimal.ONE;
            }
        } else {
            baseHour = BigDecimal.ONE;
        }
        appinfo_hour_money.setText(baseHour.toString());
    }

    /**
     * Null text and empty text both become "0". Text with a decimal point is padded with zeros and
     * reparsed, so ".5" → "0.50" → "0.5" and "21.75" → "021.750" → "21.75". Negative text gets
     * only a trailing zero. Text without a point is returned unchanged.
     */
    private String obNumber(TextView textView) {
        if (textView == null) return "0";
        String text = textView.getText().toString();
        if (text.contains(".")) {
            BigDecimal decimal;
            if (text.contains("-")) {
                decimal = new BigDecimal(text + "0");
                return decimal.doubleValue() + "";
            } else {
                decimal = new BigDecimal("0" + text + "0");
                return decimal.doubleValue() + "";
            }
        } else if (TextUtils.isEmpty(text)) {
            return "0";
        } else {
            return text;
        }
    }

    /**
     * 确保记得解绑，否则可能会导致内存泄漏
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }

    /**
     * The days buttons step by one and truncate to a whole number, except around 21.75. Going up
     * from "21" gives 21.75, and 21.75 + 1 = 22.75 → 22. Going down from "22" gives 21.75, and
     * 21.75 − 1 = 20.75 → 20.
     */
    @OnClick({R.id.appinfo_days_jian, R.id.appinfo_days_jia, R.id.iv_daily_worktime_add,R.id.iv_daily_worktime_min})
    public void onClick(View v) {
        if (v.getId() == R.id.appinfo_days_jian) {
            if (Float.valueOf(obNumber(appinfo_days)) > 1) {
                if (appinfo_days.getText().toString().equals("22")) {
                    appinfo_days.setText("21.75");
                } else {
                    appinfo_days.setText(ComputeNumber.add(obNumber(appinfo_days), "-1").intValue() + "");
                }
            }
        } else if (v.getId() == R.id.appinfo_days_jia) {
            if (Float.valueOf(obNumber(appinfo_days)) < 31) {
                if (appinfo_days.getText().toString().equals("21")) {
                    appinfo_days.setText("21.75");
                } else {
                    appinfo_days.setText(ComputeNumber.add(obNumber(appinfo_days), "1").intValue() + "");
                }
            }
        } else if (v.getId() == R.id.iv_daily_worktime_add) {
            // Hours change only when the field is non-empty, and they stay within 1 to 24.
            if (!TextUtils.isEmpty(et_daily_worktime.getText().toString()) && Integer.parseInt(et_daily_worktime.getText().toString()) < 24) {
                et_daily_worktime.setText(ComputeNumber.add(obNumber(et_daily_worktime), "1").intValue() + "");
            }
        } else if (v.getId() == R.id.iv_daily_worktime_min) {
            if (!TextUtils.isEmpty(et_daily_worktime.getText().toString()) && Integer.parseInt(et_daily_worktime.getText().toString()) > 1) {
                et_daily_worktime.setText(ComputeNumber.add(obNumber(et_daily_worktime), "-1").intValue() + "");
            }
        }

    }

}
