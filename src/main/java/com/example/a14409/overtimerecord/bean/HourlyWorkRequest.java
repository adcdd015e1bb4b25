/*
 * Carries one part-time work entry to the server: the setters fill the public fields, Gson turns
 * them into JSON, and NetUtils.saveHourlyWork posts it to the "hourlywork" path.
 */
package com.example.a14409.overtimerecord.bean;

/**
 * An HourlyWorkBean as sent to the server; time is "yyyy-MM-dd HH:mm:ss".
 */
public class HourlyWorkRequest {
    public long id;
    public String userId;
    public String time;
    /**
     * price and workTime are text, so the JSON carries them as strings, for example "12.5", not as
     * numbers.
     */
    public String price;
    public String workTime;
    public int version;
    public int lastVersion;
    public String remake;
    public String location;

    public void setId(long id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
