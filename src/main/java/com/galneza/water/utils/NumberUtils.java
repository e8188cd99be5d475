/*
 * Exact decimal arithmetic on numeric strings: each method parses both operands as BigDecimal, so
 * a null or non-numeric string throws, and prints the result without exponent notation.
 */
package com.galneza.water.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的字符串数字运算，scale 为结果保留的小数位(四舍五入)
 */
public class NumberUtils {

    public static String add(String a, String b, int scale) {
        return new BigDecimal(a).add(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String subtract(String a, String b, int scale) {
        return new BigDecimal(a).subtract(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String multiply(String a, String b, int scale) {
        return new BigDecimal(a).multiply(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String divide(String a, String b, int scale) {
        // Rounding happens inside the division, so 1 divided by 3 at scale 2 gives "0.33" instead
        // of throwing; a zero divisor still throws.
        return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).toPlainString();
    }
}
