/*
 * Formats an amount to at most two decimals.
 */
package com.zendatia.hxsdlibrary.Common;

import java.math.BigDecimal;

/**
 * 金额计算
 */
public class MathUtils {

    /**
     * 保留两位小数（四舍五入），去掉末尾的 0
     */
    public static String getMathDem(float value) {
        // Float.toString keeps 2.005f as 2.005, so half-up rounding gives 2.01 instead of 2.00,
        // and 5.00 then prints as 5.
        BigDecimal decimal = new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP);
        String text = decimal.stripTrailingZeros().toPlainString();
        return text;
    }
}
