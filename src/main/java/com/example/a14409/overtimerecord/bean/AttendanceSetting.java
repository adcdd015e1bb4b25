package com.example.a14409.overtimerecord.bean;

/**
 * The attendance split day (1 to 28) kept on the server.
 */
public class AttendanceSetting {
    public int attendanceSplit;
    public int version;
    public int lastVersion;

    public int getAttendanceSplit() {
        return attendanceSplit;
    }

    public int getVersion() {
        return version;
    }

    public int getLastVersion() {
        return lastVersion;
    }
}
