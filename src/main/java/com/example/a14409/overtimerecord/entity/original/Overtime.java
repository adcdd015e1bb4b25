package com.example.a14409.overtimerecord.entity.original;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One day's record: the overtime part (hour, minute, multiple, hourMoney, priceSubsidy, remake) and
 * the leave part (vacation, leaveHour, leaveMinute, leaveHourMoney, leaveRemake). type is an
 * OverTime_Type name: WORK, LEAVE, or ALL when the day holds both.
 */
@Entity
public class Overtime {
    @PrimaryKey(autoGenerate = true)
    public long id;
    /** The day's midnight in epoch millis, as text. */
    public String date;
    /** When the record was last written, epoch millis. */
    public long time;
    /** Hourly money of an OTHER record, in hundredths. */
    public int hourMoney;
    public int hour;
    public int minute;
    /** Constents.OverTime code. */
    public int multiple;
    public String type;
    public String classes;
    /** Subsidy of the day, a decimal string. */
    @NonNull
    public String priceSubsidy = "0";
    /** Constents.OverTime_Vacation code. */
    public int vacation;
    public String location;
    public String remake;
    public int leaveHour;
    public int leaveMinute;
    /** Hourly deduction of the leave, in hundredths. */
    public int leaveHourMoney;
    public int leaveMultiple;
    public String leaveRemake;
    public String leaveLocation;
    public long overtimeId;
    public String userId;
    public int version;
    public int lastVersion;

    public String getDate() {
        return date;
    }

    public long getTime() {
        return time;
    }

    public int getHourMoney() {
        return hourMoney;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getMultiple() {
        return multiple;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClasses() {
        return classes;
    }

    public String getPriceSubsidy() {
        return priceSubsidy;
    }

    public int getVacation() {
        return vacation;
    }

    public String getLocation() {
        return location;
    }

    public String getRemake() {
        return remake;
    }

    public int getLeaveHour() {
        return leaveHour;
    }

    public void setLeaveHour(int leaveHour) {
        this.leaveHour = leaveHour;
    }

    public int getLeaveMinute() {
        return leaveMinute;
    }

    public void setLeaveMinute(int leaveMinute) {
        this.leaveMinute = leaveMinute;
    }

    public int getLeaveHourMoney() {
        return leaveHourMoney;
    }

    public void setLeaveHourMoney(int leaveHourMoney) {
        this.leaveHourMoney = leaveHourMoney;
    }

    public int getLeaveMultiple() {
        return leaveMultiple;
    }

    public String getLeaveRemake() {
        return leaveRemake;
    }

    public void setLeaveRemake(String leaveRemake) {
        this.leaveRemake = leaveRemake;
    }

    public String getLeaveLocation() {
        return leaveLocation;
    }

    public void setLeaveLocation(String leaveLocation) {
        this.leaveLocation = leaveLocation;
    }

    public void setOvertimeId(long overtimeId) {
        this.overtimeId = overtimeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
    }

    @Override
    public String toString() {
        return "Overtime{id=" + id + ", date=" + date + ", type=" + type + ", " + hour + "h" + minute
                + "m x" + multiple + ", leave " + leaveHour + "h" + leaveMinute + "m, v" + version + "/" + lastVersion + "}";
    }
}
