/*
 * Stand-in for the maker's sign-in screen (its SDK and sign-in service are not available here).
 * Takes a user id and stores it as the signed-in user, as the test login of the My tab does, then
 * finishes. No password, no server check.
 */
package com.snmi.login.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.snmi.login.ui.utils.SharedPUtils;

public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText userId = new EditText(this);
        userId.setHint("用户 userid");
        Button login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(v -> {
            String id = userId.getText().toString().trim();
            if (TextUtils.isEmpty(id)) {
                userId.setError("请输入用户 userid");
                return;
            }
            SharedPUtils.setUserSuccess(getApplicationContext(), true);
            SharedPUtils.setUserLogin(getApplicationContext(), "name", "token", "icon", "0", id);
            finish();
        });
        root.addView(userId);
        root.addView(login);
        setContentView(root);
    }
}
