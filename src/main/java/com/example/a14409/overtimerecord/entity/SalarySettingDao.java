/*
 * Reads and writes the SalarySetting table; select returns every row, lowest id first.
 */
package com.example.a14409.overtimerecord.entity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.example.a14409.overtimerecord.entity.original.SalarySetting;

import java.util.List;

@Dao
public interface SalarySettingDao {
    @Query("SELECT * FROM SalarySetting ORDER BY id")
    List<SalarySetting> select();

    @Update
    int upDate(SalarySetting salarySetting);

    /**
     * REPLACE: a setting with an existing id overwrites that row; with id 0 a new row is added.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(SalarySetting salarySetting);
}
