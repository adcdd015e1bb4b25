/*
 * Reads and writes the Overtime table; both lists come ordered by the record's day.
 */
package com.example.a14409.overtimerecord.entity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.example.a14409.overtimerecord.entity.original.Overtime;

import java.util.List;

@Dao
public interface OvertimeDao {
    @Delete
    int del(Overtime overtime);

    /**
     * REPLACE: a row whose id already exists is overwritten; the return value is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Overtime overtime);

    @Update
    int upDate(Overtime overtime);

    /**
     * date is text, so it is cast to sort by number: as text, "900" would sort after "1000".
     */
    @Query("SELECT * FROM Overtime ORDER BY CAST(date AS INTEGER)")
    List<Overtime> select();

    /** Records whose day lies between from and to, both included, oldest first. */
    @Query("SELECT * FROM Overtime WHERE CAST(date AS INTEGER) BETWEEN :from AND :to ORDER BY CAST(date AS INTEGER)")
    List<Overtime> selectTimeSpace(long from, long to);
}
