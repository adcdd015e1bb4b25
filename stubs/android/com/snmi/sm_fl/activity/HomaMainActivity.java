/*
 * Stand-in for the maker's task centre, rewards and mini-apps (not available here): a plain screen
 * that names what was asked for.
 */
package com.snmi.sm_fl.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class HomaMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        String task = getIntent().getStringExtra("task");
        text.setText(task == null || task.isEmpty() ? "任务中心" : task);
        setContentView(text);
    }
}
