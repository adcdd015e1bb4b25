package com.example.a14409.overtimerecord.bean;

/**
 * A period from startTime to endTime, both epoch millis and both included.
 */
public class TimeSpace {
    public long startTime;
    public long endTime;
}
