package com.example.a14409.overtimerecord.utils;

import com.google.common.eventbus.EventBus;

/**
 * The app's bus: screens post and receive plain String messages on it.
 */
public class EventUtils {
    public static EventBus eventBus = new EventBus();
}
