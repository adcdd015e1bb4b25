package com.example.a14409.overtimerecord.utils;

import java.math.BigDecimal;

/**
 * Amounts typed by the user.
 */
public class PriceUtils {

    /** The amount with at most two decimals (half up) and no trailing zeros; "0" when it is no number. */
    public static String standardNumber(String price) {
        if (price == null) {
            return "0";
        }
        try {
            return new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }
}
