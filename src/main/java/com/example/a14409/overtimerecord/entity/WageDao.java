/*
 * Reads and writes one WageStatistics row per month, keyed by monthtime.
 */
package com.example.a14409.overtimerecord.entity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.example.a14409.overtimerecord.entity.original.WageStatistics;

import java.util.List;

@Dao
public interface WageDao {
    /**
     * Returns null when the month has no row.
     */
    @Query("SELECT * FROM WageStatistics WHERE monthtime = :monthtime")
    WageStatistics select(String monthtime);

    /**
     * yyyyMM text has a fixed width, so sorting it as text gives calendar order.
     */
    @Query("SELECT * FROM WageStatistics ORDER BY monthtime")
    List<WageStatistics> select();

    @Update
    int upDate(WageStatistics wageStatistics);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(WageStatistics wageStatistics);
}
