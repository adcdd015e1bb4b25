package com.example.a14409.overtimerecord.utils;

import java.math.BigDecimal;

/**
 * Sums of decimal texts and money formatting.
 */
public class ComputeNumber {

    /** The sum of the parts; a null, blank or "null" part counts as 0. */
    public static BigDecimal add(String... parts) {
        BigDecimal sum = BigDecimal.ZERO;
        for (String part : parts) {
            String text = part == null ? "" : part.trim();
            if (!text.isEmpty() && !"null".equals(text)) {
                sum = sum.add(new BigDecimal(text));
            }
        }
        return sum;
    }

    /** Two decimals, half up: 2.5 gives "2.50". */
    public static String format(double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String format(double value, String unit) {
        return format(value) + unit;
    }
}
