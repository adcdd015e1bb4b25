/*
 * Shows overtime records for one monthly period, split across two ViewPager tabs; the period
 * starts on a configured day of the month. mCalendar holds the period start at midnight, and the
 * arrow buttons shift it by a month. upTimeShow derives the period end, updates the date label and
 * posts the span to a LiveData that is handed to the tab adapter. The print button exports the
 * period's records for the current tab as an image, preferring the server list and falling back to
 * the local database.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.bean.TimeSpace;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.ui.adapter.TimeInfoAdapter;
import com.example.a14409.overtimerecord.utils.DBUtils;
import com.example.a14409.overtimerecord.utils.ExportImage;
import com.example.a14409.overtimerecord.utils.SaveShare;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.google.android.material.tabs.TabLayout;
import com.snmi.baselibrary.utils.ApiUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 加班时间列表
 */
public class TimeMonthInfoListActivity extends BaseActivity{

    @Override
    protected int getContentId() {
        return R.layout.activity_times_infolist;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadViewLayout() {

    }

    @BindView(R.id.data)
    TextView data;
    /**
     * The arrows shift only the start date. upTimeShow recomputes the end from it, so both stay
     * aligned to the same day of the month.
     */
    @OnClick({R.id.the_left,R.id.the_right,R.id.title_back,R.id.print})
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.the_left) {
            mCalendar.add(Calendar.MONTH,-1);
            upTimeShow();
        } else if (viewId == R.id.the_right) {
            mCalendar.add(Calendar.MONTH,1);
            upTimeShow();
        } else if (viewId == R.id.title_back) {
            onBackPressed();
        } else if(viewId == R.id.print){
            printPicture();
        }
    }

    /**
     * The first tab exports work records; every other tab exports leave records.
     */
    private void printPicture(){
        final TimeSpace eventBean = obTimeSpace();

        Constents.OverTime_Type dayTimeType = Constents.OverTime_Type.WORK;
        if(tab_vp.getCurrentItem() == 0){
            dayTimeType = Constents.OverTime_Type.WORK;
        }else{
            dayTimeType = Constents.OverTime_Type.LEAVE;
        }
        final Constents.OverTime_Type finalTimeType = dayTimeType;
        NetUtils.getOverTimeList("",eventBean.startTime, eventBean.endTime, new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object message) {
                List<Overtime> lists = (List<Overtime>)message;
                // A non-empty server list is filtered by type here. A null or empty list, or a
                // request error, falls back to DBUtils with the same type and range.
                if(lists != null && lists.size() > 0){
                    List<Overtime> lists1 = new ArrayList<>();
                    for (Overtime item : lists) {
                        if (finalTimeType.name().equals(Constents.OverTime_Type.WORK.name())) {
                            if (ServiceUtils.isWorkType(item)) {
                                item.setType(Constents.OverTime_Type.WORK.name());
                                lists1.add(item);
                            }
                        } else if (finalTimeType.name().equals(Constents.OverTime_Type.LEAVE.name())) {
                            if (ServiceUtils.isLeaveType(item)) {
                                // A leave record whose own leave time is zero gets its hours,
                                // minutes, location, remark and hourly money copied from the
                                // general fields, so the export shows leave values.
                                if (item.getType().equals(Constents.OverTime_Type.LEAVE.name()) && item.getLeaveHour() + item.getLeaveMinute() == 0 && item.getHour() + item.getMinute()>=0) {
                                    item.setLeaveLocation(item.getLocation());
                                    item.setLeaveRemake(item.getRemake());
                                    item.setLeaveHour(item.getHour());
                                    item.setLeaveMinute(item.getMinute());
                                    item.setLeaveHourMoney(item.getHourMoney());
                                }
                                // The type is overwritten with the tab's type so the exporter
                                // receives a single kind of record.
                                item.setType(Constents.OverTime_Type.LEAVE.name());
                                lists1.add(item);
                            }
                        }
                    }
                    ExportImage.outOvertime(lists1, eventBean.startTime, eventBean.endTime);
                }else{
                    List<Overtime> lists1 = DBUtils.selectType(finalTimeType.name(), eventBean.startTime, eventBean.endTime);
                    for(Overtime overtime:lists1){
                        overtime.setType(finalTimeType.name());
                    }
                    ExportImage.outOvertime(lists1, eventBean.startTime, eventBean.endTime);
                }
            }

            @Override
            public void onError(String message) {
                List<Overtime> lists = DBUtils.selectType(finalTimeType.name(), eventBean.startTime, eventBean.endTime);
                for(Overtime overtime:lists){
                    overtime.setType(finalTimeType.name());
                }

                ExportImage.outOvertime(lists, eventBean.startTime, eventBean.endTime);
            }
        });
        // Reported on every print tap, whichever branch of the callback later runs.
        ApiUtils.report("statistics_download");
    }

    /**
     * Start of the shown period. processLogic sets it to midnight, and only the arrow buttons move
     * it afterwards.
     */
    Calendar mCalendar = Calendar.getInstance();

    /**
     * The end is one month after the start minus one millisecond. A start on the 5th at midnight
     * gives an end on the 4th of the next month at 23:59:59.999, so consecutive periods never
     * overlap.
     */
    private TimeSpace obTimeSpace(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mCalendar.getTime());
        calendar.add(Calendar.MONTH,1);
        calendar.add(Calendar.MILLISECOND,-1);

        TimeSpace space = new TimeSpace();
        space.startTime = mCalendar.getTimeInMillis();
        space.endTime = calendar.getTimeInMillis();
        return space;
    }

    @BindView(R.id.tab_tl_indicator)
    TabLayout tab_tl_indicator;
    @BindView(R.id.tab_vp)
    ViewPager tab_vp;


    protected void upTimeShow(){
        TimeSpace space = obTimeSpace();

        SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd");

        // The label shows the start and the end as MM.dd joined by a dash; the end is read from
        // the span just computed.
        data.setText(dateFormat.format(mCalendar.getTime())+" — "+dateFormat.format(space.endTime));

        // postValue stores the span in the LiveData the adapter received in setListener, so its
        // observers see the latest period.
        mTimeSpace.postValue(space);
    }

    MutableLiveData<TimeSpace> mTimeSpace = new MutableLiveData<>();

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The stored "checking" number is the day of the month on which a period starts. It
        // replaces the day in the remembered "now_show_time", which defaults to the current time.
        Double dayOfMonth = SaveShare.getNumberValue(Utils.getApp(), "checking");
        long now_show_time = SPStaticUtils.getLong("now_show_time",System.currentTimeMillis());
        mCalendar.setTimeInMillis(now_show_time);
        mCalendar.set(Calendar.DATE,dayOfMonth.intValue());

        // Zeroing the time fields puts the start exactly at midnight, so records from earlier that
        // day fall inside the range.
        mCalendar.set(Calendar.HOUR_OF_DAY,0);
        mCalendar.set(Calendar.MINUTE,0);
        mCalendar.set(Calendar.SECOND,0);
        mCalendar.set(Calendar.MILLISECOND,0);

        upTimeShow();
    }

    @Override
    protected void setListener() {
        // The adapter receives the shared LiveData so its tab pages can follow month changes. Each
        // tab gets a custom view from the adapter after setupWithViewPager has created the tabs.
        TimeInfoAdapter adapter = new TimeInfoAdapter(getSupportFragmentManager(),this);
        adapter.setTimeLive(mTimeSpace);
        tab_vp.setAdapter(adapter);
        tab_tl_indicator.setupWithViewPager(tab_vp);
        tab_tl_indicator.setTabMode(TabLayout.MODE_FIXED);
        for(int i=0;i<tab_tl_indicator.getTabCount();i++){
            tab_tl_indicator.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
    }
}
