package com.example.a14409.overtimerecord.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.example.a14409.overtimerecord.R;

/**
 * A short note on job hunting with a close button.
 */
public class JobDialog extends Dialog {

    public JobDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_job);
        findViewById(R.id.bt_job_close).setOnClickListener(v -> dismiss());
    }
}
