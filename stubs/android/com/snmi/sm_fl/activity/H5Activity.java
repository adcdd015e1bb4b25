/*
 * Stand-in for the maker's mini-app web screen (mini-apps are not available here): a plain screen
 * that shows the address it was asked to open.
 */
package com.snmi.sm_fl.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class H5Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("url"));
        setContentView(text);
    }
}
