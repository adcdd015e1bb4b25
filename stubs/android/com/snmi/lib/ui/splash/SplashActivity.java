/*
 * Stand-in for the maker's splash-ad screen (ads are not available here): shows no ad. It runs the
 * app's hooks initCode(), initSDK() and gotoMain() at once, then finishes.
 */
package com.snmi.lib.ui.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCode();
        initSDK();
        gotoMain();
        finish();
    }

    protected boolean isTest() {
        return false;
    }

    protected void initCode() {
    }

    protected void initSDK() {
    }

    protected void startAction() {
    }

    protected void gotoMain() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
