package com.example.a14409.overtimerecord.utils;

/**
 * The callback class the task centre is told about (by name) when it is opened from the home
 * screen's treasure chest.
 */
public class LoginCallBack {
}
