/*
 * Settings screen that shows the saved salary and attendance choice, toggles a persistent
 * notification and a clean-mode preference, and links to other settings screens. Its state lives
 * in SPStaticUtils preferences: "sp_notify_open" is stored as the strings "true" or "false", while
 * "clean_mode_open" and "clean_mode_guide_show" are booleans. The switch and click handlers write
 * these preferences, and onResume reads them back. Turning sc_notify on posts a custom
 * notification with id 4 on a channel it creates, and turning it off cancels that same id. The
 * activity is registered on the shared event bus between onCreate and onDestroy and finishes
 * itself when the string "finishSetting" is posted.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.HelpUtils;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.google.common.eventbus.Subscribe;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.login.ui.utils.SharedPUtils;

public class SettingActivity extends BaseActivity {

    /**
     * Kept so showCleanMode can skip when a dialog is already visible, and so onDestroy can
     * dismiss it.
     */
    Dialog mDialog;
    @BindView(R.id.tv_salary)
    TextView tv_salary;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.sc_notify)
    SwitchCompat sc_notify;
    @BindView(R.id.switch_clean_mode)
    SwitchCompat switch_clean_mode;
    @BindView(R.id.more_clean_mode)
    RelativeLayout more_clean_mode;
    @BindView(R.id.rl_clean_mode_guide)
    RelativeLayout rl_clean_mode_guide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets handleEventMessage receive String posts; it is paired with the unregister in
        // onDestroy.
        EventUtils.eventBus.register(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.overtime_activity_setting;
    }

    @Override
    protected void bindViews() {
        // setChecked on sc_notify also fires this listener whenever the state actually changes.
        // Once this listener is attached, programmatic changes therefore post or cancel the
        // notification just as user taps do.
        sc_notify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    createNotificationChannel(SettingActivity.this);
                    SPStaticUtils.put("sp_notify_open", "true");
                } else {
                    cancleNotificationChannel(SettingActivity.this);
                    SPStaticUtils.put("sp_notify_open", "false");
                }

            }
        });


        // An OnClickListener is used because a CompoundButton has already toggled itself by the
        // time onClick runs. Each branch then forces the checked state to match the stored
        // preference, which undoes the toggle when a non-VIP user is refused.
        switch_clean_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                HelpUtils.setVip(SettingActivity.this);

                // Stored true turns clean mode off. Stored false for a non-VIP user shows the
                // upsell dialog and leaves the switch off. Stored false for a VIP user turns clean
                // mode on.
                if (SPStaticUtils.getBoolean("clean_mode_open")) {
                    SPStaticUtils.put("clean_mode_open", false);
                    switch_clean_mode.setChecked(false);

                    ApiUtils.report("clean_mode_close");

                } else {
                    if (!SharedPUtils.getIsVip(SettingActivity.this)) {
                        showCleanMode(SettingActivity.this);
                        switch_clean_mode.setChecked(false);

                        ApiUtils.report("clean_mode_open_vip");

                    } else {
                        SPStaticUtils.put("clean_mode_open", true);
                        switch_clean_mode.setChecked(true);

                        ApiUtils.report("clean_mode_open");
                    }
                }


            }
        });

    }


    public void showCleanMode(Activity activity) {

        // Reported before the visibility check, so repeated taps while the dialog is open are
        // still counted.
        ApiUtils.report("showCleanModeDialog");

        // Stops a second dialog stacking on a visible one; a dismissed dialog is replaced with a
        // fresh instance.
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }

        mDialog = new Dialog(activity, R.style.custom_dialog_sdk);

        LayoutInflater inflater = LayoutInflater.from(activity);
        View root = inflater.inflate(R.layout.dialog_clean_mode_tip, null);

        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);

        // Both buttons dismiss the dialog first. The open button then goes to the VIP screen with
        // its source tag, while the close button only reports.
        mDialog.findViewById(R.id.bt_clean_mode_open).setOnClickListener(v -> {
            mDialog.dismiss();
            UserUtils.goToVipActivity(SettingActivity.this, "cleanmode_dialog_open_vip");
        });
        mDialog.findViewById(R.id.iv_cleanmode_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();

                ApiUtils.report("cleanmode_dialog_close");
            }
        });

        Window window = mDialog.getWindow();

        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); //使dialog宽度充满父布局
            window.setGravity(Gravity.CENTER);
        }

        mDialog.show();
    }

    @Override
    protected void setListener() {


    }


    @Override
    protected void loadViewLayout() {

        // The flag is stored as a string, so only the exact value "true" checks the switch and
        // anything else leaves it off.
        if (SPStaticUtils.getString("sp_notify_open").equals("true")) {

            sc_notify.setChecked(true);
        } else {
            sc_notify.setChecked(false);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Defaults to true, so the guide shows until the user taps it and click stores false.
        if (SPStaticUtils.getBoolean("clean_mode_guide_show", true)) {
            rl_clean_mode_guide.setVisibility(View.VISIBLE);
        } else {
            rl_clean_mode_guide.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshed on every resume so changes made on other screens appear; when the salary
        // string is empty, the previous text stays.
        if (!TextUtils.isEmpty(SalaryUtils.getSalary().toString())) {
            tv_salary.setText(SalaryUtils.getSalary().toString());
        }
        try {
            // Scans from the last entry down to index 0 and sets the text for every entry that
            // starts with the saved value followed by "号-", so the lowest matching index wins. For
            // example, a saved "5" matches an entry beginning "5号-" but not one beginning "15号-".
            // With no match the text is left unchanged, and an exception falls back to entry 0.
            for (int i = Constents.checkingIn.length - 1; i >= 0; i--) {
                if (Constents.checkingIn[i].startsWith(SaveShare.getValue(SettingActivity.this, "checking") + "号-")) {
                    tv_check.setText(Constents.checkingIn[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
           tv_check.setText(Constents.checkingIn[0]);
        }


        // With "is_open_ad" set, the clean-mode row is shown and the switch is checked only for a
        // VIP whose clean mode is stored on; without it, the row is hidden.
        if (SPStaticUtils.getBoolean("is_open_ad")) {

            if (SharedPUtils.getIsVip(SettingActivity.this)) {
                if (SPStaticUtils.getBoolean("clean_mode_open")) {
                    switch_clean_mode.setChecked(true);
                } else {
                    switch_clean_mode.setChecked(false);
                }
            } else {
                switch_clean_mode.setChecked(false);

            }
            more_clean_mode.setVisibility(View.VISIBLE);

        } else {
            more_clean_mode.setVisibility(View.GONE);
        }

        // Overrides the block above for VIPs: the row is shown even when "is_open_ad" is false.
        // For example, a VIP with ads off and clean mode stored on sees the row with the switch
        // checked.
        if (SharedPUtils.getIsVip(this)) {
            more_clean_mode.setVisibility(View.VISIBLE);
            if (SPStaticUtils.getBoolean("clean_mode_open")) {
                switch_clean_mode.setChecked(true);

            } else {
                switch_clean_mode.setChecked(false);

            }
        }



    }



    /**
     * Same lookup as in onResume, but for a value passed in instead of the saved "checking" value.
     */
    private void setData(String name) {
        try {
            for (int i = Constents.checkingIn.length - 1; i >= 0; i--) {
                if (Constents.checkingIn[i].startsWith(name + "号-")) {
                    tv_check.setText(Constents.checkingIn[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            tv_check.setText(Constents.checkingIn[0]);
        }
    }

    /**
     * One handler for six ids, dispatched by the clicked view's id.
     */
    @OnClick({R.id.back, R.id.wodecaoke, R.id.clocing_in, R.id.rl_bg_set, R.id.rl_remind_set, R.id.rl_clean_mode_guide})
    public void click(View v) {
        if (v.getId() == R.id.back) {
            onBackPressed();
        } else if (v.getId() == R.id.wodecaoke) {
            startActivity(new Intent(SettingActivity.this, SalaryActivity.class));
        } else if (v.getId() == R.id.clocing_in) {
            startActivity(new Intent(SettingActivity.this, CheckingActivity.class));
        } else if (v.getId() == R.id.rl_bg_set) {
            startActivity(new Intent(SettingActivity.this, BgSetActivity.class));
        } else if (v.getId() == R.id.rl_remind_set) {
            startActivity(new Intent(SettingActivity.this, RemindSetActivity.class));

            ApiUtils.report("setting_remind");
        } else if (v.getId() == R.id.rl_clean_mode_guide) {
            // Persisting false keeps processLogic from showing the guide on later visits.
            rl_clean_mode_guide.setVisibility(View.GONE);
            SPStaticUtils.put("clean_mode_guide_show", false);

        }
    }


    /**
     * The event bus calls this for any posted String; only "finishSetting" has an effect.
     */
    @Subscribe
    public void handleEventMessage(String msg) {
        if (msg.equals("finishSetting")) {
            finish();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtils.eventBus.unregister(this);
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        if (mDialog != null) mDialog.dismiss();
    }




    /**
     * Does anything only on API 26 and above, where channels and Notification.Builder(context,
     * channelId) exist. Below that, nothing is posted, yet the caller still stores "true". Any
     * exception is printed and swallowed with the same outcome.
     */
    private void createNotificationChannel(Context context) {
        try {
            String CHANNEL_ID = "menu";
            String CHANNEL_NAME = "可关闭通知";
            Log.i("snmitest", "createNotificationChannel");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_DEFAULT);
                //配置通知渠道的属性
                //设置通知出现时的闪灯（如果 android 设备支持的话）
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.setShowBadge(true);
                //设置通知出现时的锁屏可见性
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


                //最后在notificationmanager中创建该通知渠道
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(notificationChannel);


                RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.layout_notification);

                // The five regions of the custom layout and the notification body each get their
                // own broadcast action and a distinct request code from 1 to 6.
                // FLAG_UPDATE_CURRENT refreshes an existing PendingIntent with the same action and
                // code instead of making another.
                PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context, 1,
                        new Intent("com.remind1"),
                        PendingIntent.FLAG_UPDATE_CURRENT);
                PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 2,
                        new Intent("com.remind2"),
                        PendingIntent.FLAG_UPDATE_CURRENT);

                PendingIntent pendingIntent3 = PendingIntent.getBroadcast(context, 3,
                        new Intent("com.remind3"),
                        PendingIntent.FLAG_UPDATE_CURRENT);

                PendingIntent pendingIntent4 = PendingIntent.getBroadcast(context, 4,
                        new Intent("com.remind4"),
                        PendingIntent.FLAG_UPDATE_CURRENT);

                PendingIntent pendingIntent5 = PendingIntent.getBroadcast(context, 5,
                        new Intent("com.remind5"),
                        PendingIntent.FLAG_UPDATE_CURRENT);

                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 6,
                        new Intent("com.root"),
                        PendingIntent.FLAG_UPDATE_CURRENT);

                contentView.setOnClickPendingIntent(R.id.ll_1, pendingIntent1);
                contentView.setOnClickPendingIntent(R.id.ll_2, pendingIntent2);
                contentView.setOnClickPendingIntent(R.id.ll_3, pendingIntent3);
                contentView.setOnClickPendingIntent(R.id.ll_4, pendingIntent4);
                contentView.setOnClickPendingIntent(R.id.ll_5, pendingIntent5);


                Notification notification = new Notification.Builder(context, CHANNEL_ID)
                        .setCustomContentView(contentView)
                        .setCustomBigContentView(contentView)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setGroupSummary(false)
                        .setGroup("group")
                        .setContentIntent(pendingIntent)
                        .build();


                // Id 4 must match the id cancelled in cancleNotificationChannel, and posting again
                // with it replaces the earlier notification.
                notificationManager.notify(4, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cancels only the posted notification with id 4; the channel created earlier stays
     * registered.
     */
    private void cancleNotificationChannel(Context context) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(4);

    }


}
