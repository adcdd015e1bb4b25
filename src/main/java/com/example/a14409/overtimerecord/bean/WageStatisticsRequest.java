/*
 * Carries a month's other subsidies and deductions, with their remarks, between the screens and
 * the server. It is Serializable, so it can travel in a Bundle, and setWagestatistics posts it to
 * "wage" as JSON. The server's answer to getWageStatistics has this shape, and
 * NetUtils.wageStatistics maps it onto the WageStatistics table.
 */
package com.example.a14409.overtimerecord.bean;

import java.io.Serializable;

/**
 * A month's other subsidies and deductions as edited and sent to the server; monthtime is yyyyMM.
 */
public class WageStatisticsRequest implements Serializable {
    public String monthtime;
    /**
     * Lower-case here and upper-case Other_subsidies in WageStatistics; Gson matches names
     * exactly, so NetUtils copies this key by hand.
     */
    public String other_subsidies;
    public String other_deductions;
    public String subsidyRemake;
    public String deductionRemake;
    /**
     * WageStatistics columns such as social_security and income_tax have no field here, so they
     * are never sent.
     */
    public String userId;
    public int version;
    public int lastVersion;

    public void setMonthtime(String monthtime) {
        this.monthtime = monthtime;
    }

    public String getOther_subsidies() {
        return other_subsidies;
    }

    public void setOther_subsidies(String other_subsidies) {
        this.other_subsidies = other_subsidies;
    }

    public String getOther_deductions() {
        return other_deductions;
    }

    public void setOther_deductions(String other_deductions) {
        this.other_deductions = other_deductions;
    }

    public String getSubsidyRemake() {
        return subsidyRemake;
    }

    public void setSubsidyRemake(String subsidyRemake) {
        this.subsidyRemake = subsidyRemake;
    }

    public String getDeductionRemake() {
        return deductionRemake;
    }

    public void setDeductionRemake(String deductionRemake) {
        this.deductionRemake = deductionRemake;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
        // Remarks and userId are left out.
        return "WageStatisticsRequest{monthtime=" + monthtime + ", other_subsidies=" + other_subsidies
                + ", other_deductions=" + other_deductions + ", v" + version + "/" + lastVersion + "}";
    }
}
