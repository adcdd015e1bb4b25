package com.example.a14409.overtimerecord.presenter;

import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.entity.original.Overtime;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide flags, the figures of the home summary, and the record codes.
 */
public class Constents {

    public static String URL_HOME_ICON = "";
    public static String URL_HOME = "";

    /** True from a start until the user first does something; reported on a quick exit. */
    public static boolean noOperate;
    public static boolean showHomeAD;
    public static boolean showHomeBannerAD;
    public static boolean showCalendarBannerAD;
    public static boolean showStatisticsBannerAD;
    public static boolean clickQuitBrowser;
    /** The next home summary counts up with an animation. */
    public static boolean setAnimator = true;

    /** The local rows kept at sign-in, uploaded by MainActivity once the user is known. */
    public static List<Overtime> overTimesForMerge = new ArrayList<>();
    public static List<HourlyWorkBean> hourlyWorksForMerge = new ArrayList<>();
    public static List<PriceTypeBean> priceTypeBeansForMerge = new ArrayList<>();

    /** Home summary: overtime hours, overtime pay and income of the attendance month. */
    public static double WORKTIME;
    public static double OVERTIME;
    public static double MONTHLY;

    /** The attendance split days: a month runs from day N to day N-1 of the next month. */
    public static final String[] checkingIn = new String[28];

    static {
        checkingIn[0] = "1号-当月月底";
        for (int i = 2; i <= 28; i++) {
            checkingIn[i - 1] = i + "号-次月" + (i - 1) + "号";
        }
    }

    /** What a record holds: overtime, leave, or both on one day. */
    public enum OverTime_Type {
        WORK, LEAVE, ALL, EMPTY;

        public static OverTime_Type getInstance(String name) {
            for (OverTime_Type type : values()) {
                if (type.name().equals(name)) {
                    return type;
                }
            }
            return EMPTY;
        }
    }

    /**
     * The kind of an overtime record. WEEKEND is overtime on a workday, SUNDAY on a rest day,
     * FESTIVAL on a public holiday; each is paid at the rate kept under its money key. OTHER is
     * paid at the record's own hourly money.
     */
    public enum OverTime {
        WEEKEND(0, "工作日加班", "1.5"), SUNDAY(1, "休息日加班", "2"), FESTIVAL(2, "节假日加班", "3"), OTHER(3, "其他加班", "1");

        private final int code;
        private final String show;
        private final String defaultMultiple;

        OverTime(int code, String show, String defaultMultiple) {
            this.code = code;
            this.show = show;
            this.defaultMultiple = defaultMultiple;
        }

        public int getCode() {
            return code;
        }

        public String getShow() {
            return show;
        }

        /** The legal multiple of the hourly salary for this kind. */
        public String getDefaultMultiple() {
            return defaultMultiple;
        }

        public String getMoneyKey() {
            return "overtime_money_" + name();
        }

        public String getMultipleKey() {
            return "overtime_multiple_" + name();
        }

        public static OverTime getInstance(int code) {
            for (OverTime overTime : values()) {
                if (overTime.code == code) {
                    return overTime;
                }
            }
            return WEEKEND;
        }
    }

    /** The kind of a leave. */
    public enum OverTime_Vacation {
        PERSONAL(0, "事假"), SICK(1, "病假"), ANNUAL(2, "年假"), COMPENSATORY(3, "调休"), MARRIAGE(4, "婚假"),
        MATERNITY(5, "产假"), BEREAVEMENT(6, "丧假"), OTHER(7, "其他");

        private final int code;
        private final String show;

        OverTime_Vacation(int code, String show) {
            this.code = code;
            this.show = show;
        }

        public int getCode() {
            return code;
        }

        public String getShow() {
            return show;
        }

        public static OverTime_Vacation getInstance(int code) {
            for (OverTime_Vacation vacation : values()) {
                if (vacation.code == code) {
                    return vacation;
                }
            }
            return PERSONAL;
        }
    }
}
