/*
 * Opens plan_room.db, a file of its own apart from room.db, on the first planDao call and reuses
 * it while the application context stays the same.
 */
package com.example.a14409.overtimerecord.entity;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.entity.original.PlanBean;

/**
 * The shift plan in "plan_room.db", opened once for the running application like DB.
 */
@Database(entities = {PlanBean.class}, version = 1, exportSchema = false)
public abstract class PlanDB extends RoomDatabase {

    private static PlanDB db;
    private static Context dbContext;

    abstract PlanDao plans();

    // Building and returning the DAO share one lock, so parallel first calls open the database
    // only once.
    public static synchronized PlanDao planDao() {
        Context context = MyApplication.getAppContext();
        if (db == null || dbContext != context) {
            db = Room.databaseBuilder(context, PlanDB.class, "plan_room.db").allowMainThreadQueries().build();
            dbContext = context;
        }
        return db.plans();
    }
}
