/*
 * Lists ServiceUtils.messages as plain text, giving each message's title, content and time on
 * separate lines, with a blank line between messages.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.bean.MessageBean;
import com.example.a14409.overtimerecord.utils.ServiceUtils;

/**
 * The app's messages, as ServiceUtils.initMessage last fetched them.
 */
public class MessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.title)).setText("消息");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // The list is read once in onCreate, so messages fetched later only show when the screen
        // is reopened. With no messages the builder stays empty and 暂无消息 is shown; trim drops the
        // trailing blank lines.
        StringBuilder text = new StringBuilder();
        for (MessageBean message : ServiceUtils.messages) {
            text.append(message.title).append("\n").append(message.content).append("\n").append(message.time).append("\n\n");
        }
        ((TextView) findViewById(R.id.tv_content)).setText(text.length() == 0 ? "暂无消息" : text.toString().trim());
    }
}
