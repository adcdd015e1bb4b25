package com.example.a14409.overtimerecord.entity.original;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The shift planned for a day, kept in "plan_room.db".
 */
@Entity
public class PlanBean {
    /** The day, "yyyy-MM-dd". */
    @PrimaryKey
    @NonNull
    public String date = "";
    /** The shift's name, e.g. 早班. */
    public String classes;
}
