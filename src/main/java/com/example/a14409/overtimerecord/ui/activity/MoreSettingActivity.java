/*
 * Shows whether a user is signed in. For a signed-in user it adds a logout button that clears the
 * stored login, posts "logout" on the shared event bus and closes the screen.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.snmi.login.ui.utils.SharedPUtils;

/**
 * More settings: the signed-in user can log out here.
 */
public class MoreSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.title)).setText("更多设置");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        TextView content = findViewById(R.id.tv_content);
        // An empty user id counts as signed out, and the early return leaves the button with
        // whatever visibility the layout gives it.
        if (TextUtils.isEmpty(UserUtils.getUserId())) {
            content.setText("未登录");
            return;
        }
        content.setText("已登录：" + UserUtils.getUserId());
        Button logout = findViewById(R.id.bt_action);
        logout.setText("退出登录");
        logout.setVisibility(View.VISIBLE);
        logout.setOnClickListener(v -> {
            // The login flag and the stored login fields are cleared before the post, so anything
            // reacting to "logout" already finds the login gone.
            SharedPUtils.setUserSuccess(this, false);
            SharedPUtils.setUserLogin(this, "", "", "", "", "");
            EventUtils.eventBus.post("logout");
            finish();
        });
    }
}
