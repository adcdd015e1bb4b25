package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a14409.overtimerecord.R;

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
        String weather = WeatherSource.today();
        ((TextView) findViewById(R.id.tv_content)).setText(weather == null ? "暂无天气数据" : weather);
    }
}
