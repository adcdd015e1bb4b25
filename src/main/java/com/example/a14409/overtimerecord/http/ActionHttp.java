package com.example.a14409.overtimerecord.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.Map;

/**
 * The action links (s1 to s4) of the app's config on the server.
 */
public class ActionHttp {

    /** The links, null until the server gave them. */
    public static Map<String, String> actionLinks;

    /** Blocking: asks the server for the links; throws when it cannot be reached. */
    public static void link() throws IOException {
        actionLinks = new Gson().fromJson(NetUtils.fetch("GET", "config?key=links", null),
                new TypeToken<Map<String, String>>() {
                }.getType());
    }
}
