/*
 * Stand-in for the maker's profile screen (its sign-in SDK is not available here): shows the
 * signed-in user's nickname and id.
 */
package com.snmi.login.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.snmi.login.ui.bean.UserBean;
import com.snmi.login.ui.utils.SharedPUtils;

public class EditeUserActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        UserBean.User user = SharedPUtils.getUserLogin(this);
        if (user != null) {
            text.setText(user.getNickname() + "\nuserid: " + user.getUserid());
        }
        setContentView(text);
    }
}
