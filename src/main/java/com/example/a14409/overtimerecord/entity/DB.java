/*
 * Opens room.db lazily on the first DAO request and hands out its five DAOs through static
 * accessors, so callers never hold the database itself. get rebuilds it only when the application
 * context differs from the one it was built with.
 */
package com.example.a14409.overtimerecord.entity;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.entity.original.SalarySetting;
import com.example.a14409.overtimerecord.entity.original.WageStatistics;

/**
 * The app's tables in "room.db". Screens query on the main thread, so main-thread queries are
 * allowed. The database is opened once for the running application.
 */
@Database(entities = {Overtime.class, HourlyWorkBean.class, PriceTypeBean.class, WageStatistics.class, SalarySetting.class},
        version = 1, exportSchema = false)
public abstract class DB extends RoomDatabase {

    // The open database and the context it was built with; get changes both together.
    private static DB db;
    private static Context dbContext;

    // Room supplies the implementations; they stay package-private and are reached through the
    // public static accessors below.
    abstract OvertimeDao overtimes();

    abstract WorkDao works();

    abstract PriceTypeDao priceTypes();

    abstract WageDao wages();

    abstract SalarySettingDao salarySettings();

    // synchronized so that two threads asking at once build the database only once.
    private static synchronized DB get() {
        Context context = MyApplication.getAppContext();
        if (db == null || dbContext != context) {
            // Without allowMainThreadQueries, Room throws when a query runs on the main thread.
            db = Room.databaseBuilder(context, DB.class, "room.db").allowMainThreadQueries().build();
            dbContext = context;
        }
        return db;
    }

    public static OvertimeDao overtimeDao() {
        return get().overtimes();
    }

    public static WorkDao workDao() {
        return get().works();
    }

    public static PriceTypeDao priceTypeDao() {
        return get().priceTypes();
    }

    public static WageDao wageDao() {
        return get().wages();
    }

    public static SalarySettingDao salarySettingDao() {
        return get().salarySettings();
    }
}
