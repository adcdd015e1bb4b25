/*
 * Hosts StatisticsAllViewFragment in the root_fragment container and forwards an optional time
 * range from the launching intent. The only interaction handled here is the back button.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.ui.fragment.StatisticsAllViewFragment;

public class StatisticsActivity extends BaseActivity {
    @Override
    protected int getContentId() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadViewLayout() {
        StatisticsAllViewFragment allViewFragment = new StatisticsAllViewFragment();
        // Both extras must be present for the range to be passed. If either is missing, the
        // fragment gets no arguments at all rather than a zero bound.
        if (getIntent().hasExtra("selectStartTime") && getIntent().hasExtra("selectEndTime")) {
            Bundle bundle = new Bundle();
            bundle.putLong("selectStartTime", getIntent().getLongExtra("selectStartTime", 0));
            bundle.putLong("selectEndTime", getIntent().getLongExtra("selectEndTime", 0));
            allViewFragment.setArguments(bundle);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever fragment the container already holds.
        ft.replace(R.id.root_fragment, allViewFragment);
        ft.commit();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.back) {
            onBackPressed();
        }
    }

}
