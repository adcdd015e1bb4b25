/*
 * Carries one day's record to the server as JSON that Gson builds from the public fields.
 * saveOvertime posts the whole object to "overtime", while deleteOvertime reads only date and
 * sends it as a query parameter. The fields mirror the Overtime table's under the same names,
 * except that date is day text here and midnight millis there.
 */
package com.example.a14409.overtimerecord.bean;

/**
 * An Overtime record as sent to the server; date is "yyyy-MM-dd".
 */
public class OverTimeRequest {
    public long overtimeId;
    public String userId;
    public int version;
    public int lastVersion;
    public String remake;
    /**
     * The one field a delete needs; it is URL-encoded into "overtime?date=...", so it must be set
     * before deleteOvertime is called.
     */
    public String date;
    public long time;
    /**
     * Overtime keeps hourMoney and leaveHourMoney in hundredths, in the same int type as here.
     */
    public int hourMoney;
    public int hour;
    public int minute;
    public int multiple;
    public String type;
    public String classes;
    public String priceSubsidy;
    public int vacation;
    public String location;
    /**
     * The leave* fields carry the day's leave part, the plain ones above its overtime part.
     */
    public int leaveHour;
    public int leaveMinute;
    public int leaveHourMoney;
    public int leaveMultiple;
    public String leaveRemake;
    public String leaveLocation;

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

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setHourMoney(int hourMoney) {
        this.hourMoney = hourMoney;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public void setPriceSubsidy(String priceSubsidy) {
        this.priceSubsidy = priceSubsidy;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLeaveHour(int leaveHour) {
        this.leaveHour = leaveHour;
    }

    public void setLeaveMinute(int leaveMinute) {
        this.leaveMinute = leaveMinute;
    }

    public void setLeaveHourMoney(int leaveHourMoney) {
        this.leaveHourMoney = leaveHourMoney;
    }

    public void setLeaveMultiple(int leaveMultiple) {
        this.leaveMultiple = leaveMultiple;
    }

    public void setLeaveRemake(String leaveRemake) {
        this.leaveRemake = leaveRemake;
    }

    public void setLeaveLocation(String leaveLocation) {
        this.leaveLocation = leaveLocation;
    }
}
