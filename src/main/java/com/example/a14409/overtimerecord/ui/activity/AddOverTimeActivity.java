package com.example.a14409.overtimerecord.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The record screen; written by the record issue.
 */
public class AddOverTimeActivity extends AppCompatActivity {
}
