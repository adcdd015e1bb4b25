package com.example.a14409.overtimerecord.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.example.a14409.overtimerecord.bean.MessageBean;
import com.example.a14409.overtimerecord.bean.OverTimeRequest;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.AddOverTimeActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shared screen helpers: opening the record screen, the day's record dialog, and small checks.
 */
public class ServiceUtils {

    /** Posted on the bus after a record was saved from the screen that asked for it. */
    public static final String FROMPAGE_MAIN = "fromPageMain";
    public static final String FROMPAGE_TIME = "fromPageTime";
    public static final int TYPE_OVERTIME = 0;
    public static final int TYPE_LEAVE = 1;

    private static final ServiceUtils instance = new ServiceUtils();

    public static ServiceUtils getInstance() {
        return instance;
    }

    /** Opens the record screen for a day, "yyyy-MM-dd", on its overtime or leave part. */
    public void startAddOverTimeActivity(Context context, String date, int type, String fromPage) {
        Intent intent = new Intent(context, AddOverTimeActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("type", type);
        intent.putExtra("fromPage", fromPage);
        context.startActivity(intent);
    }

    /** Shows the day's record, "yyyy-MM-dd", with a way to the record screen. */
    public static void popRecordInfoDialog(Activity activity, String date) {
        Overtime record = getDayRecord(date);
        int type = record != null && record.hour + record.minute == 0 ? TYPE_LEAVE : TYPE_OVERTIME;
        new AlertDialog.Builder(activity).setTitle(date).setMessage(getRecordInfo(record))
                .setPositiveButton("去记录", (dialog, which) -> getInstance().startAddOverTimeActivity(activity, date, type, FROMPAGE_TIME))
                .setNegativeButton("关闭", null).show();
    }

    /**
     * The record of a day, "yyyy-MM-dd", or null. An older LEAVE row that keeps its hours in the
     * overtime fields comes back with them in the leave fields.
     */
    public static Overtime getDayRecord(String date) {
        long day = Utils.getStrDate(date).getTime();
        List<Overtime> list = DB.overtimeDao().selectTimeSpace(day, day + 86400000L - 1);
        if (list.isEmpty()) {
            return null;
        }
        Overtime record = list.get(0);
        if (Constents.OverTime_Type.LEAVE.name().equals(record.type) && record.leaveHour + record.leaveMinute == 0) {
            record.leaveHour = record.hour;
            record.leaveMinute = record.minute;
            record.leaveHourMoney = record.hourMoney;
            record.leaveRemake = record.remake;
            record.hour = 0;
            record.minute = 0;
            record.hourMoney = 0;
            record.remake = null;
        }
        return record;
    }

    /**
     * Keeps a day's record, its type from the parts it holds, for upload (userId, version) and,
     * signed in, sends it to the server.
     */
    public static void saveDayRecord(Overtime overtime) {
        boolean work = overtime.hour + overtime.minute > 0;
        boolean leave = overtime.leaveHour + overtime.leaveMinute > 0;
        overtime.type = (work && leave ? Constents.OverTime_Type.ALL : leave ? Constents.OverTime_Type.LEAVE : Constents.OverTime_Type.WORK).name();
        overtime.time = System.currentTimeMillis();
        overtime.userId = UserUtils.getUserId();
        overtime.version = overtime.lastVersion + 1;
        if (overtime.overtimeId == 0) {
            overtime.overtimeId = System.currentTimeMillis();
        }
        overtime.id = DB.overtimeDao().insert(overtime);
        if (!TextUtils.isEmpty(UserUtils.getUserId())) {
            NetUtils.saveOvertime(request(overtime), new NetUtils.ResponseCallBack() {
                @Override
                public void onSucces(Object object) {
                    overtime.lastVersion = overtime.version;
                    DB.overtimeDao().upDate(overtime);
                }

                @Override
                public void onError(String msg) {
                }
            });
        }
    }

    /**
     * Removes the leave or the overtime part of a day's record (as getDayRecord gives it); a
     * record left without either part is deleted, on the server too when signed in.
     */
    public static void deleteDayRecordPart(Overtime record, boolean leave) {
        if (leave) {
            record.vacation = 0;
            record.leaveHour = 0;
            record.leaveMinute = 0;
            record.leaveHourMoney = 0;
            record.leaveRemake = null;
        } else {
            record.multiple = 0;
            record.hour = 0;
            record.minute = 0;
            record.hourMoney = 0;
            record.priceSubsidy = "0";
            record.remake = null;
        }
        if (record.hour + record.minute + record.leaveHour + record.leaveMinute > 0) {
            saveDayRecord(record);
            return;
        }
        DB.overtimeDao().del(record);
        if (!TextUtils.isEmpty(UserUtils.getUserId())) {
            NetUtils.deleteOvertime(request(record), new NetUtils.ResponseCallBack() {
                @Override
                public void onSucces(Object object) {
                }

                @Override
                public void onError(String msg) {
                }
            });
        }
    }

    private static OverTimeRequest request(Overtime overtime) {
        OverTimeRequest request = new OverTimeRequest();
        request.setVersion(overtime.version);
        request.setLastVersion(overtime.version);
        request.setOvertimeId(overtime.overtimeId);
        request.setUserId(UserUtils.getUserId());
        request.setRemake(overtime.getRemake());
        request.setDate(DateUtils.getDate(overtime.getDate()));
        request.setTime(overtime.getTime());
        request.setHourMoney(overtime.getHourMoney());
        request.setHour(overtime.getHour());
        request.setMinute(overtime.getMinute());
        request.setMultiple(overtime.getMultiple());
        request.setType(overtime.getType());
        request.setClasses(overtime.getClasses());
        request.setPriceSubsidy(overtime.getPriceSubsidy());
        request.setVacation(overtime.getVacation());
        request.setLocation(overtime.getLocation());
        request.setLeaveHour(overtime.getLeaveHour());
        request.setLeaveMinute(overtime.getLeaveMinute());
        request.setLeaveHourMoney(overtime.getLeaveHourMoney());
        request.setLeaveMultiple(overtime.getLeaveMultiple());
        request.setLeaveRemake(overtime.getLeaveRemake());
        request.setLeaveLocation(overtime.getLeaveLocation());
        return request;
    }

    /** The overtime and leave parts of a record as text, one line each. */
    public static String getRecordInfo(Overtime record) {
        if (record == null) {
            return "当天没有记录";
        }
        StringBuilder info = new StringBuilder();
        if (record.hour + record.minute > 0) {
            info.append("加班：").append(Constents.OverTime.getInstance(record.multiple).getShow()).append(" ")
                    .append(record.hour).append("小时").append(record.minute).append("分钟");
            if (new BigDecimal(record.priceSubsidy).signum() != 0) {
                info.append("，补贴").append(record.priceSubsidy).append("元");
            }
            if (!TextUtils.isEmpty(record.remake)) {
                info.append("（").append(record.remake).append("）");
            }
        }
        if (record.leaveHour + record.leaveMinute > 0) {
            info.append(info.length() > 0 ? "\n" : "").append("请假：").append(Constents.OverTime_Vacation.getInstance(record.vacation).getShow())
                    .append(" ").append(record.leaveHour).append("小时").append(record.leaveMinute).append("分钟");
            if (!TextUtils.isEmpty(record.leaveRemake)) {
                info.append("（").append(record.leaveRemake).append("）");
            }
        }
        return info.toString();
    }

    /** Whether the record holds overtime. */
    public static boolean isWorkType(Overtime overtime) {
        Constents.OverTime_Type type = Constents.OverTime_Type.getInstance(overtime.getType());
        return type == Constents.OverTime_Type.WORK || type == Constents.OverTime_Type.ALL || type == Constents.OverTime_Type.EMPTY;
    }

    /** Whether the record holds leave. */
    public static boolean isLeaveType(Overtime overtime) {
        Constents.OverTime_Type type = Constents.OverTime_Type.getInstance(overtime.getType());
        return type == Constents.OverTime_Type.LEAVE || type == Constents.OverTime_Type.ALL;
    }

    /** Whether the app may post notifications. */
    public static boolean checkNotifySetting(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean checkApkInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the QQ group with the given key; false when QQ cannot take it. */
    public static boolean joinQQGroup(Context context, String key) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Shows a GIF from url in the image view. */
    public static void setGifOneTime(Activity activity, String url, ImageView imageView, int times, Object listener) {
        Glide.with(activity).asGif().load(url).into(imageView);
    }

    /** The app's messages as initMessage last fetched them; the message screen shows these. */
    public static List<MessageBean> messages = new ArrayList<>();

    /** Fetches the app's messages; posts "updateNotifications" when one of them was not seen before. */
    public static void initMessage() {
        NetUtils.getMessages(new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object object) {
                messages = (List<MessageBean>) object;
                Set<String> seen = new HashSet<>(SPStaticUtils.getStringSet("message_seen_ids"));
                boolean found = false;
                for (MessageBean message : messages) {
                    found |= seen.add(message.id);
                }
                if (found) {
                    SPStaticUtils.put("message_seen_ids", seen);
                    EventUtils.eventBus.post("updateNotifications");
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }
}
