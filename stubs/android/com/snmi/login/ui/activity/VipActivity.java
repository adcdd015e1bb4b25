/*
 * Stand-in for the maker's VIP purchase screen (billing is not available here). It never grants
 * VIP: buying answers that the purchase is not available.
 */
package com.snmi.login.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class VipActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("会员");
        Button buy = new Button(this);
        buy.setText("开通");
        buy.setOnClickListener(v -> Toast.makeText(this, "暂不支持购买", Toast.LENGTH_SHORT).show());
        root.addView(text);
        root.addView(buy);
        setContentView(root);
    }
}
