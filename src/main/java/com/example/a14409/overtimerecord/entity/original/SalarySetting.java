/*
 * Row of the SalarySetting table and, unchanged, the JSON body that saveSalarySetting posts and
 * getSalarySetting decodes, so its field names are also the server's keys. Every amount, rate and
 * count is kept as text.
 */
package com.example.a14409.overtimerecord.entity.original;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The salary settings, one row. work* is the WEEKEND (workday) overtime rate, week* the SUNDAY
 * (rest day) one and holiday* the FESTIVAL one.
 */
@Entity
public class SalarySetting {
    /**
     * With autoGenerate, inserting with id 0 adds a new row; SalarySettingDao.insert replaces a
     * row whose id already exists.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    /**
     * Stored as text, so callers parse it before doing arithmetic; an unset value is null.
     */
    public String monthBaseSalary;
    public String monthAttendanceDay;
    public String workHours;
    public String workSalary;
    public String weekSalary;
    public String holidaySalary;
    /**
     * Each multiple pairs with the salary field of the same day kind above.
     */
    public String workMultiple;
    public String weekMultiple;
    public String holidayMultiple;
    public String customOverSalary;
    public String createDT;
    public String userId;
    /**
     * version and lastVersion travel to the server with the rest, since the whole object is
     * posted.
     */
    public int version;
    public int lastVersion;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMonthBaseSalary() {
        return monthBaseSalary;
    }

    public String getMonthAttendanceDay() {
        return monthAttendanceDay;
    }

    public String getWorkHours() {
        return workHours;
    }

    public String getWorkSalary() {
        return workSalary;
    }

    public String getWeekSalary() {
        return weekSalary;
    }

    public String getHolidaySalary() {
        return holidaySalary;
    }

    public String getWorkMultiple() {
        return workMultiple;
    }

    public String getWeekMultiple() {
        return weekMultiple;
    }

    public String getHolidayMultiple() {
        return holidayMultiple;
    }

    public String getCustomOverSalary() {
        return customOverSalary;
    }

    public void setCreateDT(String createDT) {
        this.createDT = createDT;
    }

    @Override
    public String toString() {
        // Leaves out the overtime rates and userId.
        return "SalarySetting{id=" + id + ", monthBaseSalary=" + monthBaseSalary + ", days=" + monthAttendanceDay
                + ", hours=" + workHours + ", v" + version + "/" + lastVersion + "}";
    }
}
