/*
 * Reads and writes the PriceTypeBean table; lists come in id order, which for generated ids is
 * insert order.
 */
package com.example.a14409.overtimerecord.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.example.a14409.overtimerecord.bean.PriceTypeBean;

import java.util.List;

@Dao
public interface PriceTypeDao {
    /**
     * Matches the row by id only and returns how many rows were removed.
     */
    @Delete
    int del(PriceTypeBean bean);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(PriceTypeBean bean);

    @Update
    int upDate(PriceTypeBean bean);

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM PriceTypeBean WHERE id = :id")
    PriceTypeBean selectById(long id);

    /** The subsidies and deductions of one month, yyyyMM. */
    @Query("SELECT * FROM PriceTypeBean WHERE date = :date ORDER BY id")
    List<PriceTypeBean> select(String date);

    @Query("SELECT * FROM PriceTypeBean ORDER BY id")
    List<PriceTypeBean> select();
}
