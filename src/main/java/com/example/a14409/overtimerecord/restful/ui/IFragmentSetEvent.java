package com.example.a14409.overtimerecord.restful.ui;

import com.google.common.eventbus.EventBus;

/**
 * A fragment that reports to its host on the bus the host hands it.
 */
public interface IFragmentSetEvent {
    void event(EventBus bus);
}
