package com.example.a14409.overtimerecord.utils;

import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.presenter.Constents;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The sums of one attendance month, from its first day to the same day a month later (excluded).
 */
public class OvertimeSql {

    private static final OvertimeSql overtimeSql = new OvertimeSql();

    public interface OverTimeCallBack {
        /**
         * [0] WEEKEND, [1] SUNDAY, [2] FESTIVAL, [3] OTHER overtime hours, [4] leave hours, [5] days
         * with a record, [6] leave money (negative), [7] pay of the WEEKEND, SUNDAY and FESTIVAL
         * hours, [8] pay of the OTHER hours, [9] the records' subsidies.
         */
        void getOverTimes(Double[] times);
    }

    public static OvertimeSql getOvertimeSql() {
        return overtimeSql;
    }

    /** isNet: the server's records first, the local table when it cannot answer. */
    public void getOvertimesByDate(Date start, OverTimeCallBack callBack, boolean isNet) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        calendar.add(Calendar.MONTH, 1);
        long from = start.getTime();
        long to = calendar.getTimeInMillis() - 1;
        if (!isNet) {
            callBack.getOverTimes(sum(DB.overtimeDao().selectTimeSpace(from, to)));
            return;
        }
        NetUtils.getOverTimeList("", from, to, new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object object) {
                List<Overtime> list = (List<Overtime>) object;
                callBack.getOverTimes(sum(list != null ? list : new ArrayList<>()));
            }

            @Override
            public void onError(String message) {
                callBack.getOverTimes(sum(DB.overtimeDao().selectTimeSpace(from, to)));
            }
        });
    }

    private static Double[] sum(List<Overtime> overtimes) {
        double[] times = new double[10];
        for (Overtime overtime : overtimes) {
            times[5]++;
            if (ServiceUtils.isWorkType(overtime)) {
                Constents.OverTime type = Constents.OverTime.getInstance(overtime.multiple);
                double hours = overtime.hour + overtime.minute / 60D;
                times[type.ordinal()] += hours;
                if (type == Constents.OverTime.OTHER) {
                    times[8] += overtime.hourMoney / 100D * hours;
                } else {
                    times[7] += SalaryUtils.getNumber(type.getMoneyKey()).doubleValue() * hours;
                }
                times[9] += Double.parseDouble(overtime.getPriceSubsidy());
            }
            if (ServiceUtils.isLeaveType(overtime)) {
                // A LEAVE record written before the leave fields existed keeps its hours in the main fields.
                boolean old = Constents.OverTime_Type.LEAVE.name().equals(overtime.type) && overtime.leaveHour + overtime.leaveMinute == 0;
                double hours = old ? overtime.hour + overtime.minute / 60D : overtime.leaveHour + overtime.leaveMinute / 60D;
                times[4] += hours;
                times[6] -= (old ? overtime.hourMoney : overtime.leaveHourMoney) / 100D * hours;
            }
        }
        Double[] result = new Double[10];
        for (int i = 0; i < 10; i++) {
            result[i] = times[i];
        }
        return result;
    }
}
