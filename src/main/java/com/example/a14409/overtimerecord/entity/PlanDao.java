/*
 * Stores at most one planned shift per day, since date is the table's key.
 */
package com.example.a14409.overtimerecord.entity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.example.a14409.overtimerecord.entity.original.PlanBean;

import java.util.List;

@Dao
public interface PlanDao {
    /**
     * REPLACE: planning a day that already has a shift overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(PlanBean plan);

    /**
     * Returns the number of rows removed, 0 when the day had none.
     */
    @Query("DELETE FROM PlanBean WHERE date = :date")
    int del(String date);

    /** The shifts of a month, month = "yyyy-MM". */
    @Query("SELECT * FROM PlanBean WHERE date LIKE :month || '%'")
    List<PlanBean> select(String month);
}
