/*
 * Sends every local overtime, hourly work, price type, wage statistics and salary setting row
 * whose version is ahead of its lastVersion to the server, one request per row. checkAndUpload
 * walks the five tables in turn and builds each request from its row. saved wraps each request's
 * callback and keeps the shared pending count. Only a success writes lastVersion back to the row,
 * so a row whose request failed is sent again by the next check.
 */
package com.example.a14409.overtimerecord.utils;

import com.example.a14409.overtimerecord.bean.HourlyWorkRequest;
import com.example.a14409.overtimerecord.bean.OverTimeRequest;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.bean.PriceTypeRequest;
import com.example.a14409.overtimerecord.bean.WageStatisticsRequest;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.entity.original.SalarySetting;
import com.example.a14409.overtimerecord.entity.original.WageStatistics;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.google.gson.Gson;

/**
 * Uploads the local rows changed since their last upload (version > lastVersion). A row the
 * server kept gets lastVersion = version, so it is not sent again.
 */
public class UploadManager {

    /**
     * One shared instance, so every caller sees the same pending count.
     */
    private static final UploadManager instance = new UploadManager();
    private static final Gson gson = new Gson();
    /** Uploads not answered yet; while there are some, a new check would send them again. */
    private int pending;

    public static UploadManager getInstance() {
        return instance;
    }

    /**
     * Reads each table once; requests go out while the loops run and their answers come back later
     * through the callbacks. With three changed rows, pending becomes 3, and further calls return
     * at once until all three have answered.
     */
    public void checkAndUpload() {
        if (pending > 0) {
            return;
        }
        // Read once and stamped on every request of this pass; "" when nobody is signed in.
        String userId = UserUtils.getUserId();
        for (Overtime overtime : DB.overtimeDao().select()) {
            if (overtime.version > overtime.lastVersion) {
                OverTimeRequest request = copy(overtime, OverTimeRequest.class);
                request.setUserId(userId);
                request.setDate(DateUtils.getDate(overtime.date));
                // The callback holds the same row object read above, so a success writes that
                // object back with lastVersion raised to its version.
                NetUtils.saveOvertime(request, saved(() -> {
                    overtime.lastVersion = overtime.version;
                    DB.overtimeDao().upDate(overtime);
                }));
            }
        }
        for (HourlyWorkBean work : DB.workDao().select()) {
            if (work.version > work.lastVersion) {
                HourlyWorkRequest request = copy(work, HourlyWorkRequest.class);
                request.setUserId(userId);
                request.setTime(DateUtils.formatDateTime(work.time));
                NetUtils.saveHourlyWork(request, saved(() -> {
                    work.lastVersion = work.version;
                    DB.workDao().insert(work);
                }));
            }
        }
        for (PriceTypeBean priceType : DB.priceTypeDao().select()) {
            if (priceType.version > priceType.lastVersion) {
                PriceTypeRequest request = copy(priceType, PriceTypeRequest.class);
                request.setUserId(userId);
                NetUtils.savePriceType(request, saved(() -> {
                    priceType.lastVersion = priceType.version;
                    DB.priceTypeDao().upDate(priceType);
                }));
            }
        }
        for (WageStatistics wage : DB.wageDao().select()) {
            if (wage.version > wage.lastVersion) {
                WageStatisticsRequest request = copy(wage, WageStatisticsRequest.class);
                request.setUserId(userId);
                // copy fills request fields only where the names match; the subsidies value is
                // also set here through its setter.
                request.setOther_subsidies(wage.Other_subsidies);
                NetUtils.setWagestatistics(request, saved(() -> {
                    wage.lastVersion = wage.version;
                    DB.wageDao().upDate(wage);
                }));
            }
        }
        for (SalarySetting salarySetting : DB.salarySettingDao().select()) {
            if (salarySetting.version > salarySetting.lastVersion) {
                // The row itself is sent, so the user id is put on the row and is stored with it
                // when a success writes the row back.
                salarySetting.userId = userId;
                NetUtils.saveSalarySetting(salarySetting, saved(() -> {
                    salarySetting.lastVersion = salarySetting.version;
                    DB.salarySettingDao().upDate(salarySetting);
                }));
            }
        }
    }

    /** The request carries the row's fields under the same names. */
    private static <T> T copy(Object row, Class<T> requestClass) {
        // Goes through a Gson tree: a row field with no same-named request field is dropped, and a
        // request field with no match keeps its default.
        return gson.fromJson(gson.toJsonTree(row), requestClass);
    }

    private NetUtils.ResponseCallBack saved(Runnable markUploaded) {
        // Counted when the callback is made, which is before the request is sent, since the
        // callback is an argument of the send call. Each outcome takes one off, so the count is
        // back at 0 once every request has answered.
        pending++;
        return new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object object) {
                pending--;
                markUploaded.run();
            }

            @Override
            public void onError(String message) {
                // No write on error: version stays above lastVersion, so the next check picks the
                // row again.
                pending--;
            }
        };
    }
}
