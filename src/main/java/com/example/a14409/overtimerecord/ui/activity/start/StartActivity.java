/*
 * Hosts SetAppInfoMoneyFragment in fl_start and hands it a private Guava EventBus that this
 * activity listens on. When the fragment posts its own class name, the activity opens
 * MainActivity, forwards a non-empty "from" extra and finishes.
 */
package com.example.a14409.overtimerecord.ui.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.ui.activity.MainActivity;
import com.example.a14409.overtimerecord.ui.fragment.SetAppInfoMoneyFragment;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

/**
 * First-run onboarding: asks for the salary through SetAppInfoMoneyFragment, then opens the main
 * screen, passing on the "from" it was started with.
 */
public class StartActivity extends AppCompatActivity {

    private final EventBus bus = new EventBus();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        bus.register(this);
        // After recreation the fragment manager restores the fragment, so it is reused rather than
        // added twice. Either way it is given this instance's new bus.
        SetAppInfoMoneyFragment fragment = (SetAppInfoMoneyFragment) getSupportFragmentManager().findFragmentById(R.id.fl_start);
        if (fragment == null) {
            fragment = new SetAppInfoMoneyFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_start, fragment).commit();
        }
        fragment.event(bus);
    }

    @Subscribe
    public void handleEventMessage(String message) {
        // Only the fragment's class name triggers navigation, and any other string is ignored.
        // Guava's EventBus delivers on the posting thread, so this runs wherever the fragment
        // posts.
        if (SetAppInfoMoneyFragment.class.getName().equals(message)) {
            Intent intent = new Intent(this, MainActivity.class);
            String from = getIntent().getStringExtra("from");
            // An empty or absent "from" is not forwarded.
            if (!TextUtils.isEmpty(from)) {
                intent.putExtra("from", from);
            }
            startActivity(intent);
            finish();
        }
    }
}
