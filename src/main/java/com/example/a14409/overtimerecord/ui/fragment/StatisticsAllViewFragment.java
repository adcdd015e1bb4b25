/*
 * Shows one attendance period as a date range, steps it by whole months and publishes each period
 * through the static TIME_SPACE_LIVE_DATA. mCalendar holds the period start. The argument path and
 * step both end in upTimeShow, which writes the label and posts a new TimeSpace. onCreate replaces
 * the LiveData before the view and its child exist, so an observer holding the older instance gets
 * nothing from this screen.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.TimeSpace;
import com.example.a14409.overtimerecord.ui.activity.TimeMonthInfoListActivity;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.SaveShare;

import java.util.Calendar;

/**
 * 统计: the period shown, its previous and next month, and MonthlyFragment below, which follows
 * TIME_SPACE_LIVE_DATA.
 */
public class StatisticsAllViewFragment extends Fragment {

    public static MutableLiveData<TimeSpace> TIME_SPACE_LIVE_DATA = new MutableLiveData<>();

    Calendar mCalendar = Calendar.getInstance();
    TextView data;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new screen starts from its own period, not the one an earlier screen left behind.
        TIME_SPACE_LIVE_DATA = new MutableLiveData<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.statistics_all_view_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        data = view.findViewById(R.id.data);
        view.findViewById(R.id.the_left).setOnClickListener(v -> step(-1));
        view.findViewById(R.id.the_right).setOnClickListener(v -> step(1));
        view.findViewById(R.id.detail).setOnClickListener(v -> {
            // The detail screen gets no extra in the Intent; the shown period's start is written
            // to shared preferences under now_show_time just before it opens.
            SPStaticUtils.put("now_show_time", mCalendar.getTimeInMillis());
            startActivity(new Intent(getActivity(), TimeMonthInfoListActivity.class));
        });
        // LiveData hands a new observer its latest value, so the period posted further down still
        // reaches a child that attaches after this commit runs.
        getChildFragmentManager().beginTransaction().replace(R.id.monthly_content, new MonthlyFragment()).commit();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Given bounds are shown as they are, but a later arrow tap rebuilds the end as one
            // month after the start and ignores selectEndTime.
            mCalendar.setTimeInMillis(bundle.getLong("selectStartTime"));
            upTimeShow(bundle.getLong("selectEndTime"));
            return;
        }
        // The attendance month holding today: from the split day of this month, or of last month
        // while that day is still ahead.
        int day = SaveShare.getNumberValue(getActivity(), "checking").intValue();
        if (mCalendar.get(Calendar.DAY_OF_MONTH) < day) {
            mCalendar.add(Calendar.MONTH, -1);
        }
        mCalendar.set(Calendar.DAY_OF_MONTH, day);
        mCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
        step(0);
    }

    private void step(int months) {
        // Adding months keeps the day when the month has it and clamps otherwise: 31 January plus
        // one month is the last day of February, and later steps start from that day.
        mCalendar.add(Calendar.MONTH, months);
        Calendar end = (Calendar) mCalendar.clone();
        end.add(Calendar.MONTH, 1);
        // One millisecond before the next period starts, so a start on the 25th at 00:00 ends on
        // the next month's 24th at 23:59:59.999.
        end.add(Calendar.MILLISECOND, -1);
        upTimeShow(end.getTimeInMillis());
    }

    private void upTimeShow(long endTime) {
        TimeSpace space = new TimeSpace();
        space.startTime = mCalendar.getTimeInMillis();
        space.endTime = endTime;
        data.setText(DateUtils.l2s(space.startTime, "yyyy.MM.dd") + " — " + DateUtils.l2s(endTime, "MM.dd"));
        TIME_SPACE_LIVE_DATA.setValue(space);
    }
}
