/*
 * Turns a numeric string into a short count label, either capped at 999+ or scaled to ten-thousand
 * or hundred-million units with at most one decimal.
 */
package app.gzip;

import java.math.BigDecimal;

public class NumberFormatter {
    /**
     * A null capped counts as false. A non-numeric str makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    public static String format(String str, Boolean capped) {
        StringBuffer stringBuffer = new StringBuffer();
        Boolean showCapped;
        if (capped == null) {
            showCapped = Boolean.FALSE;
        } else {
            showCapped = capped;
        }
        BigDecimal thousand = new BigDecimal("1000");
        BigDecimal tenThousand = new BigDecimal("10000");
        BigDecimal hundredMillion = new BigDecimal("100000000");
        BigDecimal value = new BigDecimal(str);
        // Capped mode: values of 1000 or more give '999+', anything smaller returns str unchanged.
        if (showCapped.booleanValue()) {
            if (value.compareTo(thousand) != 0 && value.compareTo(thousand) != 1) {
                return str;
            }
            return "999+";
        }
        String number;
        String unit;
        // Below 10000 the value is written as is; from 10000 up to but not including 100000000 it
        // is divided by 10000, and from there on by 100000000, e.g. '250000000' gives 2.5 with the
        // second unit.
        if (value.compareTo(tenThousand) == -1) {
            stringBuffer.append(value.toString());
            number = "";
            unit = "";
        } else if (value.compareTo(tenThousand) == 0 && value.compareTo(tenThousand) == 1
                || value.compareTo(hundredMillion) == -1) {
            number = value.divide(tenThousand).toString();
            unit = "万";
        } else if (value.compareTo(hundredMillion) == 0 || value.compareTo(hundredMillion) == 1) {
            number = value.divide(hundredMillion).toString();
            unit = "亿";
        } else {
            number = "";
            unit = "";
        }
        if (!number.equals("")) {
            // keep at most one decimal digit, dropping it when it is zero
            int indexOf = number.indexOf(".");
            if (indexOf == -1) {
                stringBuffer.append(number);
                stringBuffer.append(unit);
            } else {
                // Examples: 123456 / 10000 = 12.3456 keeps '12.3'; 100500 gives 10.05, whose first
                // decimal is 0, so only '10' is kept; 120000 gives '12' with no dot.
                int i = indexOf + 1;
                if (!number.substring(i, i + 1).equals("0")) {
                    stringBuffer.append(number.substring(0, i + 1));
                    stringBuffer.append(unit);
                } else {
                    stringBuffer.append(number.substring(0, i - 1));
                    stringBuffer.append(unit);
                }
            }
        }
        if (stringBuffer.length() == 0) {
            stringBuffer.append("0");
        }
        return stringBuffer.toString();
    }
}
