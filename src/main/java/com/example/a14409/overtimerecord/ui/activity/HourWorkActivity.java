package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a14409.overtimerecord.ui.fragment.HourWorkFragment;

/**
 * The part-time work list on its own, opened from the "hourList" shortcut.
 */
public class HourWorkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new HourWorkFragment()).commit();
        }
    }
}
