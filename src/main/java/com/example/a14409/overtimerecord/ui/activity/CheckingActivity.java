/*
 * Lists the 28 split-day choices as rows and highlights the stored one. Choosing a row stores the
 * day under "checking", sends it to the server when a user id exists, posts "updateOverTimes" and
 * closes.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.AttendanceSetting;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.UserUtils;

/**
 * Chooses the attendance split day among Constents.checkingIn; stored as the day number.
 */
public class CheckingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_list);
        ((TextView) findViewById(R.id.tv_title)).setText("考勤周期");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        LinearLayout content = findViewById(R.id.ll_content);
        String checking = SaveShare.getValue(this, "checking");
        for (int i = 0; i < Constents.checkingIn.length; i++) {
            // Row i means day i+1, matching checkingIn, whose index 0 is day 1 (1st to month end)
            // and index 1 is day 2.
            final int day = i + 1;
            TextView tv = new TextView(this);
            tv.setText(Constents.checkingIn[i]);
            tv.setTextSize(16);
            tv.setPadding(32, 32, 32, 32);
            // The choice is stored as text, so it is compared as text; with nothing stored no row
            // is highlighted.
            tv.setBackgroundColor((day + "").equals(checking) ? 0xFFDDEEE5 : Color.WHITE);
            tv.setOnClickListener(v -> choose(day));
            content.addView(tv);
        }
    }

    private void choose(int day) {
        SaveShare.saveValue(this, "checking", "" + day);
        // Without a user id the choice stays local; either way the server reply is ignored and the
        // screen closes without waiting.
        if (!TextUtils.isEmpty(UserUtils.getUserId())) {
            AttendanceSetting setting = new AttendanceSetting();
            setting.attendanceSplit = day;
            NetUtils.saveAttendanceSetting(setting, new NetUtils.ResponseCallBack() {
                @Override
                public void onSucces(Object object) {
                }

                @Override
                public void onError(String msg) {
                }
            });
        }
        // Month boundaries have moved, so listeners recompute their figures.
        EventUtils.eventBus.post("updateOverTimes");
        finish();
    }
}
