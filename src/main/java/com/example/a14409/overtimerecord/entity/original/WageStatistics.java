/*
 * Row of the WageStatistics table, one per month; WageDao stores it and NetUtils.wageStatistics
 * fills it from the server's answer.
 */
package com.example.a14409.overtimerecord.entity.original;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A month's other subsidies and deductions, keyed by monthtime "yyyyMM". Amounts are decimal
 * strings; blank counts as 0.
 */
@Entity
public class WageStatistics {
    @PrimaryKey
    @NonNull
    public String monthtime = "";
    /**
     * Upper-case O unlike the request's other_subsidies, so Gson leaves it null when decoding the
     * server's row and NetUtils sets it by hand.
     */
    public String Other_subsidies;
    public String other_deductions;
    public String subsidyRemake;
    public String deductionRemake;
    /**
     * These five columns have no counterpart in WageStatisticsRequest.
     */
    public String take_working;
    public String leave_for_personal_affairs;
    public String social_security;
    public String accumulation_fund;
    public String income_tax;
    public String userId;
    public int version;
    public int lastVersion;

    public String getOther_subsidies() {
        return Other_subsidies;
    }

    public String getOther_deductions() {
        return other_deductions;
    }

    public String getSubsidyRemake() {
        return subsidyRemake;
    }

    public String getDeductionRemake() {
        return deductionRemake;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(int lastVersion) {
        this.lastVersion = lastVersion;
    }

    @Override
    public String toString() {
        return "WageStatistics{monthtime=" + monthtime + ", Other_subsidies=" + Other_subsidies + ", other_deductions="
                + other_deductions + ", v" + version + "/" + lastVersion + "}";
    }
}
