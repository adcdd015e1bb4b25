/*
 * Builds at run time a vertical list of four preset backgrounds; tapping one stores its
 * android.resource URI under "bgTopUrl" and closes the screen.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.R;

/**
 * Chooses the home background; its URI is stored as "bgTopUrl", which the home screen loads.
 */
public class BgSetActivity extends AppCompatActivity {

    /**
     * The rows appear in this order.
     */
    private static final int[] BGS = {R.drawable.bg_top_1, R.drawable.bg_top_2, R.drawable.bg_top_3, R.drawable.bg_top_4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_list);
        ((TextView) findViewById(R.id.tv_title)).setText("首页背景");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        LinearLayout content = findViewById(R.id.ll_content);
        for (int bg : BGS) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(bg);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setPadding(32, 16, 32, 16);
            iv.setOnClickListener(v -> {
                // The URI carries the numeric resource id rather than a name, so it resolves to
                // this drawable only while that id stays the same.
                SPStaticUtils.put("bgTopUrl", "android.resource://" + getPackageName() + "/" + bg);
                finish();
            });
            // A fixed 240-pixel height with FIT_XY stretches each image to fill its row.
            content.addView(iv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 240));
        }
    }
}
