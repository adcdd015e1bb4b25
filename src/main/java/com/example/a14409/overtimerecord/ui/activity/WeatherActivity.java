/*
 * Shows today's weather from WeatherSource. The query uses the server address saved under
 * NetUtils.SERVER_URL, or NetUtils.DEFAULT_URL when none is saved, and a null answer shows 暂无天气数据.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.http.NetUtils;

import weather.standin.WeatherSource;

/**
 * Today's weather, as the weather source reports it.
 */
public class WeatherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.title)).setText("天气");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        TextView content = findViewById(R.id.tv_content);
        // The text view keeps the layout's own text until the callback delivers an answer.
        WeatherSource.today(SPStaticUtils.getString(NetUtils.SERVER_URL, NetUtils.DEFAULT_URL),
                weather -> content.setText(weather == null ? "暂无天气数据" : weather));
    }
}
