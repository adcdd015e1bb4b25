package com.example.a14409.overtimerecord.entity.original;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One part-time job entry: when it was worked, the hourly price and the hours worked.
 */
@Entity
public class HourlyWorkBean {
    @PrimaryKey(autoGenerate = true)
    public long id;
    /** Day worked, epoch millis. */
    public long time;
    /** Hourly price, a decimal string. */
    public String price;
    /** Hours worked, a decimal string. */
    public String workTime;
    public String remake;
    public String location;
    public String userId;
    public int version;
    public int lastVersion;

    public void setId(long id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public String getPrice() {
        return price;
    }

    public String getWorkTime() {
        return workTime;
    }

    public String getRemake() {
        return remake;
    }

    public String getLocation() {
        return location;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
    }

    @Override
    public String toString() {
        return "HourlyWorkBean{id=" + id + ", time=" + time + ", price=" + price + ", workTime=" + workTime + "}";
    }
}
