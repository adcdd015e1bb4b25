/*
 * Lets the user turn daily reminders on or off and pick their time, keeping every choice in shared
 * preferences. Two switches, a plain reminder and a clock-style reminder, both feed setRemind,
 * which arms or cancels one repeating daily alarm broadcast whose action is the package name. The
 * time is chosen on two wheels whose listeners save hour and minute at once; OK then confirms them
 * and cancel restores them. On Android 10 and up, turning on the clock reminder first needs the
 * overlay permission, which is checked again in onResume after the settings screen returns.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.ui.view.WheelView;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.lib.ui.splash.SplashActivityLifecycleCallBack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class RemindSetActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.sc_remind)
    SwitchCompat sc_remind;
    @BindView(R.id.sc_clock_remind)
    SwitchCompat sc_clock_remind;
    @BindView(R.id.rl_remind_time)
    RelativeLayout rl_remind_time;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.ll_wheel_view)
    LinearLayout ll_wheel_view;
    @BindView(R.id.wheel_view_hour)
    WheelView wheel_view_hour;
    @BindView(R.id.wheel_view_min)
    WheelView wheel_view_min;
    @BindView(R.id.rl_notify)
    RelativeLayout rl_notify;


    /**
     * Zero-padded labels "00".."23" and "00".."59", filled in loadViewLayout; the stored
     * preference strings are looked up in these to place the wheels.
     */
    private ArrayList<String> mHourList = new ArrayList<>();
    private ArrayList<String> mMinuteList = new ArrayList<>();
    /**
     * Last values picked on the wheels, kept in memory alongside the copies saved to preferences.
     */
    private String hour;
    private String minute;
    /**
     * Hour and minute parts of the shown time, used by cancel to restore the saved values.
     */
    String[] time;

    AlarmManager alarm;
    Calendar calendar;

    /**
     * Set when the overlay permission screen is opened, so the next onResume knows to check
     * whether the permission was granted.
     */
    boolean openOverlayShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_remind_setting;
    }

    @Override
    protected void loadViewLayout() {
        // Adds a leading zero below ten, so 7 becomes "07", matching the format saved to
        // preferences.
        for (int i = 0; i <= 23; i++) {
            if (i < 10) {
                mHourList.add("0" + i);
            } else {
                mHourList.add("" + i);
            }

        }
        for (int i = 0; i <= 59; i++) {
            if (i < 10) {
                mMinuteList.add("0" + i);
            } else {
                mMinuteList.add("" + i);
            }
        }

        wheel_view_hour.setSeletion(22);
        wheel_view_hour.setItems(mHourList);
        wheel_view_hour.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // The index is shifted down by one before lookup, so index 1 maps to "00". Every
                // scroll saves at once, before OK is pressed; cancel puts the shown time back.
                hour = mHourList.get(selectedIndex - 1);
                SPStaticUtils.put("sp_remind_time_hour", "" + hour);
                Log.i("snmitest", "onSelected--111--" + hour);
            }
        });

        wheel_view_min.setSeletion(0);
        wheel_view_min.setItems(mMinuteList);
        wheel_view_min.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                minute = mMinuteList.get(selectedIndex - 1);
                SPStaticUtils.put("sp_remind_time_minute", "" + minute);
                Log.i("snmitest", "onSelected--111222--" + minute);
            }
        });


        // On first run no hour is stored, so 21:00 is saved as the default before the time label
        // reads it.
        if (TextUtils.isEmpty(SPStaticUtils.getString("sp_remind_time_hour"))) {
            SPStaticUtils.put("sp_remind_time_hour", "21");
            SPStaticUtils.put("sp_remind_time_minute", "00");
        }
        tv_time.setText(SPStaticUtils.getString("sp_remind_time_hour") + ":" + SPStaticUtils.getString("sp_remind_time_minute"));

        // The plain reminder counts as on until it has been stored off.
        sc_remind.setChecked(SPStaticUtils.getBoolean("sp_remind_open", true));
        sc_clock_remind.setChecked(SPStaticUtils.getBoolean("sp_remind_activity_open"));

        // One Calendar is reused by every setRemind call, which resets its fields from the current
        // time each time.
        calendar = Calendar.getInstance();

    }


    @Override
    protected void bindViews() {

        sc_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The stored flag, not the switch's own checked state, decides which way the click
                // goes, and the switch is then set to match it.
                if (!SPStaticUtils.getBoolean("sp_remind_open", true)) {
                    setRemind(true);
                    SPStaticUtils.put("sp_remind_open", true);
                    sc_remind.setChecked(true);
                    ApiUtils.report("btn_remind_on");

                } else {
                    // Turning this off keeps the alarm armed if the clock reminder is still on and
                    // cancels it otherwise.
                    setRemind(SPStaticUtils.getBoolean("sp_remind_activity_open"));
                    SPStaticUtils.put("sp_remind_open", false);
                    sc_remind.setChecked(false);
                    ApiUtils.report("btn_remind_off");

                }
            }
        });
        // Both switches arm the same single alarm through setRemind; turning one off cancels it
        // only when the other is off too.
        sc_clock_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!SPStaticUtils.getBoolean("sp_remind_activity_open")) {
                    // Below Android 10 the switch turns on directly; from 10 on it goes through
                    // openOverlayShow, which may leave for the settings screen to ask for the
                    // permission.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        SPStaticUtils.put("sp_remind_activity_open", true);
                        sc_clock_remind.setChecked(true);
                        setRemind(true);
                        ApiUtils.report("btn_alarm_remind_on");
                    } else {
                        openOverlayShow();
                    }


                } else {
                    SPStaticUtils.put("sp_remind_activity_open", false);
                    sc_clock_remind.setChecked(false);
                    setRemind(SPStaticUtils.getBoolean("sp_remind_open", true));
                    ApiUtils.report("btn_alarm_remind_off");
                }
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so the prompt row hides once notifications are allowed after a
        // trip to the system settings.
        if (ServiceUtils.checkNotifySetting(this)) {
            rl_notify.setVisibility(View.GONE);
        } else {
            rl_notify.setVisibility(View.VISIBLE);
        }
        // Runs once per permission request, because the flag is cleared at the end and later
        // resumes skip the check. If the permission is still missing, the switch is shown off and
        // nothing is stored.
        if (openOverlayShow) {
            if (PermissionUtils.checkPermission(RemindSetActivity.this)) {
                SPStaticUtils.put("sp_remind_activity_open", true);
                sc_clock_remind.setChecked(true);
                setRemind(true);
                Log.i("snmitest", "onActivityResult-------has");
                ApiUtils.report("btn_alarm_remind_on");

            } else {
                sc_clock_remind.setChecked(false);
                Log.i("snmitest", "onActivityResult-------has not");

            }
            openOverlayShow = false;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the flag that openOverlayShow cleared before leaving for the settings screen.
        SplashActivityLifecycleCallBack.showAd = true;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

     @OnClick({R.id.back, R.id.rl_notify, R.id.rl_remind_time, R.id.tv_ok, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_notify:
                ApiUtils.report("btn_alarm_notify_open");
                //打开通知栏的设置
                try {

                    // Passes the package both through the standard Settings extras and through the
                    // "app_package" and "app_uid" extras. If no screen accepts the intent,
                    // startActivity throws and the catch opens the app's details page instead.
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    intent.putExtra(Notification.EXTRA_CHANNEL_ID, getApplicationInfo().uid);

                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);

                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent2 = new Intent();
                    intent2.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent2.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent2);
                }

                break;
            case R.id.rl_remind_time:
                ll_wheel_view.setVisibility(View.VISIBLE);
                //时间回显

                String seletcedHour = SPStaticUtils.getString("sp_remind_time_hour");
                String seletcedMinute = SPStaticUtils.getString("sp_remind_time_minute");

                // Moves the wheels to the stored hour and minute. For example, a stored "21" is
                // found at position 21 of mHourList, and that position goes to setSeletion. The
                // label is then refreshed from the same values.
                if (!TextUtils.isEmpty(seletcedHour) && !TextUtils.isEmpty(seletcedMinute)) {
                    Log.i("sp_remind_time", "sp_remind_time" + seletcedHour + "     " + seletcedMinute);
                    Log.i("sp_remind_time", "sp_remind_time&&&&&&&" + mHourList.indexOf(seletcedHour) + "     " + mMinuteList.indexOf(seletcedMinute));

                    wheel_view_hour.setSeletion(mHourList.indexOf(seletcedHour));
                    wheel_view_min.setSeletion(mMinuteList.indexOf(seletcedMinute));

                    tv_time.setText(SPStaticUtils.getString("sp_remind_time_hour") + ":" + SPStaticUtils.getString("sp_remind_time_minute"));

                }
                break;
            case R.id.tv_ok:
                ll_wheel_view.setVisibility(View.GONE);
                // The wheel listeners have already saved hour and minute. This reads them back,
                // stores the combined "HH:mm" text and re-arms the alarm if a switch is on.
                tv_time.setText(SPStaticUtils.getString("sp_remind_time_hour") + ":" + SPStaticUtils.getString("sp_remind_time_minute"));
                Log.i("snmitest", "onSelected--111222333--" + tv_time.getText().toString());
                SPStaticUtils.put("sp_remind_time", tv_time.getText().toString());
                // Arms the alarm if either switch is stored on and cancels it otherwise, so a new
                // time takes effect at once.
                setRemind(SPStaticUtils.getBoolean("sp_remind_open", true) || SPStaticUtils.getBoolean("sp_remind_activity_open"));
                break;
            case R.id.tv_cancel:
                ll_wheel_view.setVisibility(View.GONE);
                // Puts back the time shown, the one last confirmed, over what the wheels saved.
                time = tv_time.getText().toString().split(":");
                // For example, a label of "21:30" gives "21" and "30", undoing any scroll since
                // the last OK.
                SPStaticUtils.put("sp_remind_time_hour", time[0]);
                SPStaticUtils.put("sp_remind_time_minute", time[1]);
                break;
            default:
                break;
        }
    }

    public void openOverlayShow() {

        // When the permission is already granted, the clock reminder turns on right away without
        // leaving the page.
        if (!PermissionUtils.checkPermission(RemindSetActivity.this)) {
            SplashActivityLifecycleCallBack.showAd = false;
            try {
                openOverlayShow = true;
                // The settings action name is read from Settings by reflection. Any failure is
                // only logged, which leaves the flag set and the switch unchanged.
                Intent overlay = new Intent(Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION").get(null).toString());
                overlay.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(overlay, 0);
            } catch (Exception e) {
                Log.e("mrs", Log.getStackTraceString(e));
            }
        } else {

            SPStaticUtils.put("sp_remind_activity_open", true);
            sc_clock_remind.setChecked(true);
            setRemind(true);
            Toast.makeText(RemindSetActivity.this, "当前权限已经获取~", Toast.LENGTH_LONG).show();
            ApiUtils.report("btn_alarm_remind_on");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x00000066) {

            if (resultCode != RESULT_OK) {
                SPStaticUtils.put("sp_remind_activity_open", true);
                sc_clock_remind.setChecked(true);
                setRemind(true);
                Log.i("snmitest", "onActivityResult-------has");

            } else {
                Log.i("snmitest", "onActivityResult-------not has");

                sc_clock_remind.setChecked(false);
            }
        }

    }

    /**
     * Arms or cancels the single daily reminder alarm; a true isOpen schedules the next occurrence
     * of the saved time.
     */
    private void setRemind(boolean isOpen) {
        Intent intent = new Intent();
        intent.setAction(getPackageName());
        // The same action, request code and flags give an equal PendingIntent on every call, so
        // setRepeating replaces any earlier alarm and cancel removes the one set before.
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, 0);
        alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (isOpen) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Switching the zone to GMT+8 after setting the time makes the hour and minute fields
            // below apply to that zone's wall clock.
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            final int hour = Integer.parseInt(SPStaticUtils.getString("sp_remind_time_hour", "21"));
            final int minute = Integer.parseInt(SPStaticUtils.getString("sp_remind_time_minute", "00"));
            final int second = 0;
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, second);
            calendar.set(Calendar.MILLISECOND, 0);
            long systemTime = SystemClock.elapsedRealtime();
            long selectTime = System.currentTimeMillis();
            long startTime = calendar.getTimeInMillis();
            // If today's reminder time has already passed, the first alarm moves to tomorrow. For
            // example, at 22:00 with a 21:00 reminder, the target becomes 21:00 the next day and
            // time is 23 hours.
            if (selectTime > startTime) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                startTime = calendar.getTimeInMillis();
            }
            long time = startTime - selectTime;
            // The wall-clock delay is added to elapsedRealtime because the alarm runs on the
            // elapsed-realtime clock, which counts from boot rather than by date. It then repeats
            // daily and wakes the device.
            final long alertTime = systemTime + time;
            //重复闹钟
            alarm.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, alertTime, AlarmManager.INTERVAL_DAY, pi);
        } else {
            // Cancelling matches the equal PendingIntent, so any alarm armed from this page stops.
            alarm.cancel(pi);
        }
    }

}
