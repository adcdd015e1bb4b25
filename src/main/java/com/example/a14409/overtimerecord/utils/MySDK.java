package com.example.a14409.overtimerecord.utils;

import com.snmi.baselibrary.utils.ApiUtils;

/**
 * Starts the maker's SDK; here its stand-ins need no start, so only the start is reported.
 */
public class MySDK {

    public static void initSdk() {
        ApiUtils.report("init_sdk");
    }
}
