/*
 * Shows an overtime summary for one month, Monday-based week or calendar year. It reads the period
 * from the fragment arguments, turns it into inclusive millisecond bounds in setTime, then loads
 * records asynchronously in loadData and renders them in setData. setData and the setInfo
 * overloads share state: the startTime/endTime bounds, the type, and the
 * overtimeTag/overtimeDays/overtimeHours/overtimeMoreThan/overtimeMoney snapshot that setInfo()
 * turns into the HTML info line. The arrow buttons move to the neighbouring period by running
 * setTime and then loadData, in that order. Save copies the visible texts into a hidden share card
 * and writes it to the gallery once storage permission is held.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.activity.RecordListActivity;
import com.example.a14409.overtimerecord.ui.activity.ShareActivity;
import com.example.a14409.overtimerecord.utils.DBUtils;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.ExportImage;
import com.example.a14409.overtimerecord.utils.SalaryUtils;
import com.snmi.baselibrary.utils.ApiUtils;
import com.snmi.lib.utils.ImageUtils;
import com.xuexiang.xui.widget.toast.XToast;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.random.Random;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so that a storage request started by a save tap
 * can come back here and retry the save.
 */
public class RecordWeekFragment extends Fragment implements EasyPermissions.PermissionCallbacks{

    //0月 1周 2年
    public static final int TYPE_CYCLE_MONTH = 0, TYPE_CYCLE_WEEK = 1, TYPE_CYCLE_YEAR = 2;
    @BindView(R.id.max_day)
    TextView max_day;
    @BindView(R.id.weekly_date_pre)
    TextView weekly_date_pre;
    @BindView(R.id.weekly_hours)
    TextView weekly_hours;
    @BindView(R.id.weekly_hours_average)
    TextView weekly_hours_average;
    @BindView(R.id.weekly_days)
    TextView weekly_days;
    @BindView(R.id.weekly_views)
    ViewGroup weekly_views;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.weekly_msg)
    TextView weekly_msg;
    @BindView(R.id.pic)
    View pic;
    @BindView(R.id.weekly_list_more)
    View weekly_list_more;

    @BindView(R.id.view_pic_share)
    CardView view_pic_share;

    @BindView(R.id.max_day_share)
    TextView max_day_share;
    @BindView(R.id.weekly_date_pre_share)
    TextView weekly_date_pre_share;
    @BindView(R.id.weekly_hours_share)
    TextView weekly_hours_share;
    @BindView(R.id.weekly_hours_average_share)
    TextView weekly_hours_average_share;
    @BindView(R.id.weekly_days_share)
    TextView weekly_days_share;
    @BindView(R.id.info_share)
    TextView info_share;
    @BindView(R.id.weekly_msg_share)
    TextView weekly_msg_share;

    @BindView(R.id.weekly_date_left)
    View weekly_date_left;
    @BindView(R.id.weekly_date_right)
    View weekly_date_right;

    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.iv_hide)
    ImageView iv_hide;

    @BindView(R.id.rl_save_share)
    RelativeLayout rl_save_share;

    Unbinder unbinder;
    /**
     * Inclusive bounds of the shown period. After setTime, startTime is the first millisecond of
     * the period and endTime is one millisecond before the next period starts.
     */
    private long startTime = 0, endTime = 0;
    /**
     * Stays a month unless the arguments carry a "type" int; it picks both the period shape in
     * setTime and the thresholds in setInfo and setView.
     */
    private int type = TYPE_CYCLE_MONTH;
    /**
     * Running sum of the priced records of the current period, rebuilt from zero on every setData
     * call.
     */
    private float mOvertimeMoneyTotal;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weekly, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
        Bundle bundle = this.getArguments();
        if(bundle != null) {
            // Any instant inside the wanted period will do, because setTime snaps it to the period
            // start.
            startTime = bundle.getLong("startTime", System.currentTimeMillis());
            type = bundle.getInt("type",TYPE_CYCLE_MONTH);
        } else {
            startTime = System.currentTimeMillis();
        }
        setTime();
        loadData();
    }

    /**
     * Normalises startTime to the start of the period that contains it and derives endTime.
     * calendar begins with every field cleared, so each period starts at midnight.
     */
    private void setTime() {
        Calendar calendar = Calendar.getInstance();
        // Clearing hour, minute and second here means the later set(year, month, day) calls leave
        // the time at 00:00:00.000.
        calendar.set(0,0,0,0,0,0);
        calendar.set(Calendar.MILLISECOND,0);

        Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTimeInMillis(startTime);
        if(type == TYPE_CYCLE_MONTH) {
            calendar.set(timeCalendar.get(Calendar.YEAR), timeCalendar.get(Calendar.MONTH), 1);
            startTime = calendar.getTimeInMillis();
            // Calendar is lenient, so month index 11 plus one rolls over to January of the next
            // year. endTime therefore lands on the first day of the following month.
            calendar.set(Calendar.MONTH,timeCalendar.get(Calendar.MONTH) +1);
            endTime = calendar.getTimeInMillis();
        }  else if(type == TYPE_CYCLE_WEEK) {
            calendar.set(timeCalendar.get(Calendar.YEAR), timeCalendar.get(Calendar.MONTH), timeCalendar.get(Calendar.DAY_OF_MONTH));
            // Weeks start on Monday. A Sunday (DAY_OF_WEEK 1) goes back six days, and any other
            // day goes back DAY_OF_WEEK - 2 days: Monday (2) goes back 0 and Wednesday (4) goes
            // back 2.
            if(calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                calendar.add(Calendar.DAY_OF_YEAR,-6);
            } else {
                calendar.add(Calendar.DAY_OF_YEAR, - ( calendar.get(Calendar.DAY_OF_WEEK)  -2));
            }
            startTime = calendar.getTimeInMillis();
            // Puts the end seven days after the Monday start; the subtraction below then makes it
            // the last millisecond of Sunday.
            calendar.add(Calendar.HOUR_OF_DAY,24*7);
            endTime = calendar.getTimeInMillis();
        } else if(type == TYPE_CYCLE_YEAR) {
            calendar.set(timeCalendar.get(Calendar.YEAR), Calendar.JANUARY, 1);
            startTime = calendar.getTimeInMillis();
            calendar.set(Calendar.YEAR,timeCalendar.get(Calendar.YEAR) + 1);
            endTime = calendar.getTimeInMillis();
        }
        // Makes endTime inclusive. The arrow handlers rely on this: endTime + 1000 falls inside
        // the next period and startTime - 1000 inside the previous one.
        endTime -= 1;
        LogUtils.w(DateUtils.l2s(startTime,"yyyy年MM月dd日 HH:mm:ss"),DateUtils.l2s(endTime,"yyyy年MM月dd日 HH:mm:ss"));
    }

    /**
     * Asks the network for the period's records. A non-empty reply is shown as is, while an empty
     * reply or an error falls back to the local WORK records in the same bounds.
     */
    private void loadData() {
        NetUtils.getOverTimeList("", startTime, endTime, new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object result) {
                List<Overtime> board = (List<Overtime>) result;
                if(board != null && board.size() > 0) {
                    setData(board);
                } else {
                    setData(DBUtils.selectType(Constents.OverTime_Type.WORK.name(),startTime, endTime));
                }
            }

            @Override
            public void onError(String errorMsg) {
                setData(DBUtils.selectType(Constents.OverTime_Type.WORK.name(),startTime, endTime));
            }
        });

    }

    /**
     * Renders one period's records: counts, total and average hours, longest streak of consecutive
     * days, up to seven item rows, an export button, then the message and info line. It can run
     * after the view is gone, hence the max_day check.
     */
    private void setData(List<Overtime> mOvertime) {
        //ui被释放
        if(max_day == null) return;
        // Whole days in the period. A week spans 7 days minus 1 ms, which integer division turns
        // into 6, plus 1 gives 7. A 30-day month gives 29 + 1 = 30. It is shown as "records/days".
        long count = (endTime - startTime) / 1000 / 60 / 60 /24 + 1;
        max_day.setText( mOvertime.size()  + "/" + count);
        if(type == TYPE_CYCLE_MONTH) {
            weekly_date_pre.setText(DateUtils.l2s(startTime, "yyyy年MM月"));
        } else{
            weekly_date_pre.setText(DateUtils.l2s(startTime, "MM月dd日") + "-" + DateUtils.l2s(endTime,"MM月dd日"));
        }
        weekly_views.removeAllViews();
        weekly_list_more.setVisibility(View.GONE);
        // With no records the money snapshot is still filled in ("0.0"), so that setInfo() and the
        // hide toggle have something to render.
        if(mOvertime.size() == 0) {
            weekly_hours.setText( "0小时");
            weekly_hours_average.setText( "0小时");
            weekly_days.setText("0天");
            weekly_views.addView(View.inflate(getContext(),R.layout.empty_view,null));

            mOvertimeMoneyTotal = 0;
            overtimeMoney = "0.0";
            setInfo(mOvertime, 0);
            setView(0);
            return;
        }
        // Total minutes across records: 2h30 and 1h15 give 150 + 75 = 225, shown as 3.75 hours.
        long minutes = 0;
        for(Overtime overtime : mOvertime) {
            minutes = minutes + (overtime.hour * 60) + overtime.minute;
        }

        //总加班时长
        weekly_hours.setText(String.format("%.02f小时",minutes / 60f));
        //平均
        weekly_hours_average.setText(String.format("%.02f小时",minutes / mOvertime.size() /60f));
        //计算最长连续工作天数
        int maxDays = 1;
        // Streak scan over the list order. Record i continues the streak when the day before its
        // date equals the date of record i-1. For days 3, 4, 5 and 7 the streak grows to 3, then
        // resets at 7.
        int days = 1;
        for(int i = 1; i < mOvertime.size();i++) {
            Date data = new Date(Long.parseLong(mOvertime.get(i).date));
            String originDate = DateUtils.l2s(data.getTime() - 24 * 60 * 60 * 1000L,"yyyy-MM-dd");
            String date = DateUtils.l2s(new Date(Long.parseLong(mOvertime.get(i - 1).date)).getTime(),"yyyy-MM-dd");
            if(originDate.equals(date)) {
                days = days +1 ;
            } else {
                maxDays = maxDays > days ? maxDays : days;
                days = 1;
            }
        }
        // Counts a streak that runs up to the last record, which the loop never closes.
        maxDays = days > maxDays ? days : maxDays;
        weekly_days.setText(String.format("%d天",maxDays));
        List<Overtime> list = new ArrayList<>();
        // Beyond seven records, only the first seven get rows and the "more" link opens the full
        // list.
        if(mOvertime.size() > 7) {
            weekly_list_more.setVisibility(View.VISIBLE);
            list = mOvertime.subList(0,7);
        } else if(mOvertime != null && mOvertime.size() > 0){
            for(Overtime overtime : mOvertime) {
                list.add(overtime);
            }
        }
        // The money total covers every record of the period that passes the type filter below,
        // while only the records in list get rows.
        mOvertimeMoneyTotal = 0;
        for(Overtime overtime : mOvertime) {
            // Only WORK, ALL and EMPTY types are priced and drawn; records of any other type add
            // nothing to the money total.
            if(Constents.OverTime_Type.getInstance(overtime.type) == Constents.OverTime_Type.WORK
                    || Constents.OverTime_Type.getInstance(overtime.type) == Constents.OverTime_Type.ALL
                    || Constents.OverTime_Type.getInstance(overtime.type) == Constents.OverTime_Type.EMPTY) {
                View itemView = View.inflate(getContext(),R.layout.item_weekly,null);
                ((TextView)itemView.findViewById(R.id.weekly_date)).setText(
                        DateUtils.l2s(Long.parseLong(overtime.date),"MM/dd") +
                                DateUtils.weekStr(Long.parseLong(overtime.date))
                );
                if(!TextUtils.isEmpty(overtime.remake)) {
                    ((TextView)itemView.findViewById(R.id.weekly_info)).setText(String.format("备注：%s", overtime.remake));
                }

                // The multiple picks the hourly rate. OTHER uses the record's own hourMoney
                // divided by 100, and every other multiple reads its rate from SalaryUtils under
                // that multiple's money key.
                Constents.OverTime multiple = Constents.OverTime.getInstance(overtime.multiple);

                //每小时的加班费
                double money = 0;
                if(multiple == Constents.OverTime.OTHER) {
                    money = overtime.hourMoney / 100.0;
                } else {
                    money = SalaryUtils.getNumber(multiple.getMoneyKey()).doubleValue();
                }

                BigDecimal hours = new BigDecimal(overtime.hour + (overtime.minute / 60f));
                // For example, a rate of 20 over 1h30 (hours = 1.5) gives 30, and a subsidy of 10
                // makes the row show +40.00.
                BigDecimal price = new BigDecimal(money).multiply(hours);
                price = price.add(new BigDecimal(overtime.getPriceSubsidy())); //每小时加班费*时长+补贴
                ((TextView)itemView.findViewById(R.id.weekly_price)).setText(String.format("+%.02f",price.floatValue()));
                ((TextView)itemView.findViewById(R.id.weekly_time)).setText(String.format("%.02f小时",hours.floatValue()));
                // list holds the same objects as the first seven records, so only those become
                // visible rows, while every priced record still adds to the total below.
                if(list.contains(overtime)) {
                    weekly_views.addView(itemView);
                }
                mOvertimeMoneyTotal += price.floatValue();
            }
        }

        // Kept as a string so that setInfo() can print it, or mask it, without the list.
        overtimeMoney = mOvertimeMoneyTotal + "";
        // The export button is appended after the rows, so it stays last in weekly_views.
        View btn = View.inflate(getContext(),R.layout.export_btn,null);
        btn.findViewById(R.id.export_btn).setOnClickListener((view) -> {
            exportFun();
        });
        weekly_views.addView(btn);

        // setView picks the message from the total minutes, and setInfo fills the snapshot and
        // draws the info line.
        setView(minutes);
        setInfo(mOvertime,minutes);
    }

    //导出记录为图片
    private void exportFun() {
        // Export reads only the local database for the current bounds, not the network result
        // shown on screen.
        List<Overtime> mOvertime = DBUtils.selectType(Constents.OverTime_Type.WORK.name(),startTime, endTime);
        // For more than seven records it opens the full list with the same bounds instead of
        // exporting.
        if(mOvertime.size() > 7) {    //超过7条时跳转到记录列表
            Intent it = new Intent(getContext(), RecordListActivity.class);
            it.putExtra("startTime", startTime);    //起始时间
            it.putExtra("endTime", endTime);
            it.putExtra("type", Constents.OverTime_Type.WORK);    //加班类型
            startActivity(it);
        } else {
            for(Overtime overtime : mOvertime) {
                // Every exported record is marked WORK before ExportImage draws it.
                overtime.setType(Constents.OverTime_Type.WORK.name());
            }
            ExportImage.outOvertime(mOvertime,startTime,endTime);
            ApiUtils.report("weekreport_download");
        }

    }

    /**
     * Snapshot written by setInfo(List, long) and read by setInfo(), so the info line can be
     * redrawn, for instance after the money visibility flips, without reloading.
     */
    private String overtimeTag;
    private int overtimeDays;
    private float overtimeHours;
    private int overtimeMoreThan;
    private String overtimeMoney;

    /**
     * Derives the "more than X% of users" figure from total minutes. Month: under 8h gives 15, 8h
     * to under 20h gives 45, 20h to under 60h keeps 75, and 60h or more gives 95. Week: under 2h
     * 15, 2h to under 5h 45, 5h to under 15h 75, 15h or more 95. Year periods and zero minutes
     * give 0.
     */
    private void setInfo(List<Overtime> mOvertime, long minutes) {
        //超过多少用户
        int userPer = 75;
        if(minutes != 0) {
            if(type == TYPE_CYCLE_MONTH) {
                if(minutes >= 8 * 60) {
                    if(minutes < 20 * 60) {
                        userPer = 45;
                    } else if(minutes >= 60 * 60) {
                        userPer = 95;
                    }
                } else {
                    userPer = 15;
                }
            } else if(type == TYPE_CYCLE_WEEK) {
                if(minutes >= 2 * 60) {
                    if(minutes < 5 * 60) {
                        userPer = 45;
                    } else if(minutes >= 15 * 60) {
                        userPer = 95;
                    }
                } else {
                    userPer = 15;
                }
            } else {
                userPer = 0;
            }
        } else {
            userPer = 0;
        }
        overtimeTag = type == TYPE_CYCLE_MONTH ? "本月" : type == TYPE_CYCLE_WEEK ? "本周" : "本年";
        overtimeDays = mOvertime.size();
        overtimeHours = minutes / 60f;
        overtimeMoreThan = userPer;
        setInfo();
    }

    private String shareInfo = "";
    /**
     * Chooses a message group from minutes against a base of 8h for months and 2h otherwise: up to
     * the base is the light group, up to five times the base the middle group, above that the
     * heavy group. A week with 3h (180 > 120, ≤ 600) gets the middle group.
     */
    private void setView(long minutes) {
        String[] msg;
        int hour = (type == TYPE_CYCLE_MONTH) ? 4 * 2 : 2;
        if(minutes <=  hour * 60) {
            msg = new String[]{"轻松工作，轻松生活", "您的工作做的很优秀哦", "生活随时充满惊喜"};
        } else {
            if(minutes <= 5 * hour * 60) {
                msg = new String[]{"工作虽重要，也要注意身体哦", "偶尔也抽些时间陪陪家人吧", "要保持工作和生活平衡哦"};
            } else {
                msg = new String[]{"工作辛苦啦，下班后犒劳下自己吧", "努力工作的同时也要保证充足睡眠哦", "恭喜你获得“工作狂”称号", "是不是该停下狂奔的脚步休息一下了呢"};
            }
        }
        // Picks one message of the chosen group at random on every render.
        weekly_msg.setText(msg[Random.Default.nextInt(msg.length)]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind clears the bound view fields, which is what the max_day null check
        // in setData relies on when a load finishes late.
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({
            R.id.weekly_date_left, R.id.weekly_date_right, R.id.share, R.id.save,
            R.id.weekly_list_more, R.id.iv_hide
    })
    public void onClick(View view) {
        if(view.getId() == R.id.weekly_date_left) {
            // startTime is the period start here, so one second earlier falls in the previous
            // period, which setTime then snaps to its start.
            startTime -= 1000;
            setTime();
            loadData();
        } else if(view.getId() == R.id.weekly_date_right) {
            // Stops forward paging at the period that contains the current time.
            if(endTime > System.currentTimeMillis()) {
                return;
            }
            startTime = endTime + 1000;
            setTime();
            loadData();
        } else if(view.getId() == R.id.save) {
            // The analytics report is sent whether the save completes now or waits for permission.
            saveImagePermission();
            if(type == TYPE_CYCLE_WEEK) {
                ApiUtils.report("report_save_click:周报");
            } else if(type == TYPE_CYCLE_MONTH) {
                ApiUtils.report("report_save_click:月报");
            } else {
                ApiUtils.report("report_save_click:其他");
            }
        }
        else if(view.getId() == R.id.share) {
            // The share screen receives the texts as currently displayed, plus shareInfo, so a
            // masked money figure stays masked there.
            Intent intent = new Intent(getContext(), ShareActivity.class);
            intent.putExtra("max", max_day.getText());
            intent.putExtra("time", weekly_date_pre.getText());
            intent.putExtra("hour", weekly_hours.getText());
            intent.putExtra("average", weekly_hours_average.getText());
            intent.putExtra("day", weekly_days.getText());
            intent.putExtra("info", shareInfo);
            intent.putExtra("msg", weekly_msg.getText());
            startActivity(intent);
            if(type == TYPE_CYCLE_WEEK) {
                ApiUtils.report("report_share_click:周报");
            } else if(type == TYPE_CYCLE_MONTH) {
                ApiUtils.report("report_share_click:月报");
            } else {
                ApiUtils.report("report_share_click:其他");
            }
        }
        else if(view.getId() == R.id.weekly_list_more) {
            Intent it = new Intent(getContext(), RecordListActivity.class);
            it.putExtra("startTime", startTime);    //起始时间
            it.putExtra("endTime", endTime);
            it.putExtra("type", Constents.OverTime_Type.WORK);    //加班类型
            startActivity(it);
        } else if(view.getId() == R.id.iv_hide) {
            // The preference defaults to showing the money. Each tap flips it and redraws the
            // icon, and the summary once the period has loaded.
            if (SPUtils.getInstance().getBoolean("showWeekOverTimeMoney", true)) {
                iv_hide.setImageResource(R.drawable.icon_hide);
                SPUtils.getInstance().put("showWeekOverTimeMoney", false);
            } else {
                iv_hide.setImageResource(R.drawable.icon_show);
                SPUtils.getInstance().put("showWeekOverTimeMoney", true);
            }
            // overtimeMoney stays null until the first setData, so before any data only the icon
            // and preference change.
            if (overtimeMoney != null) setInfo();
        }
    }

    /**
     * Builds the HTML info line from the snapshot fields. The preference decides whether the money
     * is printed or replaced by asterisks, and the icon is set to match. shareInfo receives the
     * same string for sharing and saving.
     */
    private void setInfo() {
        String info;

        if (SPUtils.getInstance().getBoolean("showWeekOverTimeMoney", true)) {
            // overtimeMoney is parsed back to a float so that it prints with two decimals.
            info = String.format("您%s加了<font color='#45C57E'>%d</font>天班，总计加班<font color='#45C57E'>%.02f</font>小时，<br/>超过了<big><font color='#F65151'>%d%%</font></big>的用户,加班费%.02f元",
                    overtimeTag, overtimeDays, overtimeHours, overtimeMoreThan, Float.valueOf(overtimeMoney));
            shareInfo = info;
            iv_hide.setImageResource(R.drawable.icon_show);
        } else {
            info = String.format("您%s加了<font color='#45C57E'>%d</font>天班，总计加班<font color='#45C57E'>%.02f</font>小时，<br/>超过了<big><font color='#F65151'>%d%%</font></big>的用户,加班费%s元",
                    overtimeTag, overtimeDays, overtimeHours, overtimeMoreThan, "****");
            iv_hide.setImageResource(R.drawable.icon_hide);
            shareInfo = info;
        }

        this.info.setText(HtmlCompat.fromHtml(info, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    //保存文件权限
    private void saveImagePermission() {
        // Copies every visible text into the hidden share card before it is drawn to a bitmap, so
        // the saved image matches the screen.
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            max_day_share.setText(max_day.getText());
            weekly_date_pre_share.setText(weekly_date_pre.getText());
            weekly_hours_share.setText(weekly_hours.getText());
            weekly_hours_average_share.setText(weekly_hours_average.getText());
            weekly_days_share.setText(weekly_days.getText());
            info_share.setText(HtmlCompat.fromHtml(shareInfo, HtmlCompat.FROM_HTML_MODE_LEGACY));
            weekly_msg_share.setText(weekly_msg.getText());
            saveView();
        } else {
            // The answer arrives through onRequestPermissionsResult; on a grant,
            // onPermissionsGranted calls this method again and the save runs.
            EasyPermissions.requestPermissions(this, "需要保存文件的权限", 101, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result with this fragment as receiver is what makes EasyPermissions call
        // onPermissionsGranted and onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //保存截图
    private void saveView() {
        // getExternalCacheDir below needs an attached activity.
        if(getActivity() == null) return;
        // Draws the share card to a bitmap with rounded corners, writes it to a timestamped PNG in
        // the external cache, and hands that file to the gallery save.
        Bitmap bitmap = ImageUtils.view2Bitmap(view_pic_share, 0);        //View转Bitmap
        bitmap = ImageUtils.bitmapRadius(bitmap, 5, SizeUtils.dp2px(5f), true);    //Bitmap内插圆角
        File mPicture = new File(getActivity().getExternalCacheDir(), "save_temp" + System.currentTimeMillis() + ".PNG");  //创建临时缓存文件
        ImageUtils.saveImageToGallery(getContext(), bitmap, mPicture);
        XToast.info(getActivity(), "保存成功，请查看图库").show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        saveImagePermission();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings dialog appears only when the permission is permanently denied; any other
        // denial leaves the save undone without a message.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle("需要保存文件的权限").build().show();
        }
    }
}
