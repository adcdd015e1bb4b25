package com.example.a14409.overtimerecord.utils;

import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;

import java.util.ArrayList;
import java.util.List;

/**
 * Records of one kind in a time span.
 */
public class DBUtils {

    /**
     * The records between from and to (both included), oldest first: those holding overtime for
     * WORK, those holding leave for LEAVE, all of them for any other type name.
     */
    public static List<Overtime> selectType(String typeName, long from, long to) {
        List<Overtime> result = new ArrayList<>();
        for (Overtime overtime : DB.overtimeDao().selectTimeSpace(from, to)) {
            if (Constents.OverTime_Type.WORK.name().equals(typeName)) {
                if (ServiceUtils.isWorkType(overtime)) {
                    result.add(overtime);
                }
            } else if (Constents.OverTime_Type.LEAVE.name().equals(typeName)) {
                if (ServiceUtils.isLeaveType(overtime)) {
                    result.add(overtime);
                }
            } else {
                result.add(overtime);
            }
        }
        return result;
    }

    public static int selectTypeSize(String typeName, long from, long to) {
        return selectType(typeName, from, to).size();
    }
}
