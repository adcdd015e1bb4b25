/*
 * Backs a two-page ViewPager whose pages are RecyclerViews, built once in the constructor and
 * reused whenever a page is shown again. When the LiveData given to setTimeLive delivers a period,
 * both pages are reloaded from the database for that start and end time. A click on either list,
 * open or delete, reloads both pages, so one page stays current after the other changes a day's
 * record.
 */
package com.example.a14409.overtimerecord.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.example.a14409.overtimerecord.bean.TimeSpace;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.example.a14409.overtimerecord.utils.DBUtils;

import java.util.List;

/**
 * The month detail pages: 0 the overtime records, 1 the leave records of the period last posted
 * to the LiveData given to setTimeLive.
 */
public class TimeInfoAdapter extends PagerAdapter {

    /**
     * TYPES and TITLES are parallel and pages is sized from TYPES, so index i gives page i its
     * record type and tab label; both arrays must keep the same length.
     */
    private static final Constents.OverTime_Type[] TYPES = {Constents.OverTime_Type.WORK, Constents.OverTime_Type.LEAVE};
    private static final String[] TITLES = {"加班", "请假"};

    private final Context context;
    /**
     * Each RecyclerView lives as long as the adapter; instantiateItem re-adds the same instance
     * after destroyItem has removed it, so it never has two parents.
     */
    private final RecyclerView[] pages = new RecyclerView[TYPES.length];
    /**
     * Null until the LiveData first delivers; loadData returns without touching the pages before
     * then.
     */
    private TimeSpace timeSpace;

    /** context is the activity showing the pages; it also owns the observation in setTimeLive. */
    public TimeInfoAdapter(FragmentManager fragmentManager, Context context) {
        this.context = context;
        for (int i = 0; i < pages.length; i++) {
            pages[i] = new RecyclerView(context);
            pages[i].setLayoutManager(new LinearLayoutManager(context));
            // The time and flag are ignored: any open or delete on either page reloads both pages
            // for the current period.
            TimeInfoListAdapter adapter = new TimeInfoListAdapter(new TimeInfoListAdapter.OnClickCallBack() {
                @Override
                public void onClick(long time, int flag) {
                    loadData();
                }
            });
            adapter.setRecyclerView(pages[i]);
            pages[i].setAdapter(adapter);
        }
    }

    public void setTimeLive(MutableLiveData<TimeSpace> timeLive) {
        // The cast needs the constructor's context to be a LifecycleOwner, or it throws
        // ClassCastException. Updates arrive only while that owner is at least started, and
        // observation ends when it is destroyed.
        timeLive.observe((LifecycleOwner) context, space -> {
            timeSpace = space;
            loadData();
        });
    }

    private void loadData() {
        if (timeSpace == null) return;
        for (int i = 0; i < pages.length; i++) {
            // Each row is shown as the page's kind: a day with both shows its overtime on page 0
            // and its leave on page 1.
            List<Overtime> list = DBUtils.selectType(TYPES[i].name(), timeSpace.startTime, timeSpace.endTime);
            for (Overtime overtime : list) {
                overtime.setType(TYPES[i].name());
            }
            ((TimeInfoListAdapter) pages[i].getAdapter()).setNewData(list);
        }
    }

    /**
     * position must be 0 or 1 to index TITLES; the label is centred in a bare TextView.
     */
    public View getTabView(int position) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(TITLES[position]);
        return view;
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The object handed to ViewPager is the page's RecyclerView itself, so identity decides
        // the match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(pages[position]);
        return pages[position];
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
