/*
 * Reads and writes part-time work entries; select lists them newest first.
 */
package com.example.a14409.overtimerecord.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;

import java.util.List;

@Dao
public interface WorkDao {
    @Delete
    int del(HourlyWorkBean workBean);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(HourlyWorkBean workBean);

    /**
     * time is epoch millis, so the descending sort puts the latest day on top.
     */
    @Query("SELECT * FROM HourlyWorkBean ORDER BY time DESC")
    List<HourlyWorkBean> select();
}
