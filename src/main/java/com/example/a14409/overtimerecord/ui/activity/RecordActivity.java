/*
 * Shows three pages, one for each of week, month and year. Each page is a RecordWeekFragment given
 * its cycle type and the current time as arguments, and the tabs are titled from TITLES. TITLES
 * and TYPES are matched by index, and the page count comes from TITLES, so both arrays must stay
 * the same length.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.ui.fragment.RecordWeekFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * The week, month and year reports, one tab each.
 */
public class RecordActivity extends BaseActivity {

    /**
     * Must be bound before loadViewLayout runs, which calls setupWithViewPager on it.
     */
    TabLayout title_tab;

    private static final String[] TITLES = {"周", "月", "年"};
    private static final int[] TYPES = {RecordWeekFragment.TYPE_CYCLE_WEEK, RecordWeekFragment.TYPE_CYCLE_MONTH, RecordWeekFragment.TYPE_CYCLE_YEAR};

    @Override
    protected int getContentId() {
        return R.layout.activity_record;
    }

    @Override
    protected void loadViewLayout() {
        ViewPager viewPager = findViewById(R.id.record_vp);
        // With this behaviour only the visible page is resumed; the pages beside it are kept at
        // most started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", TYPES[position]);
                // The start time is taken when the pager first builds a page, so pages built later
                // start from a later moment than the first one.
                bundle.putLong("startTime", System.currentTimeMillis());
                RecordWeekFragment fragment = new RecordWeekFragment();
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        title_tab.setupWithViewPager(viewPager);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Closes the screen for the view with id back and ignores any other view.
     */
    void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
