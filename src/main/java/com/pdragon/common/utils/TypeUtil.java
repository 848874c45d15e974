package com.pdragon.common.utils;

public class TypeUtil {

    /**
     * A number or numeric text as double; 0 when it is null or not a number.
     */
    public static double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? 0 : Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
