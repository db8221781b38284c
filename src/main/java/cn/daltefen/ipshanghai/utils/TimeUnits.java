/*
 * Holds millisecond constants for time units, each built from the one before it.
 */
package cn.daltefen.ipshanghai.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 时间单位，以毫秒计
 */
public final class TimeUnits {
    public static final int UNIT_MILLISECOND = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeUnitDef {
    }

    public static final int SECOND_MILLIS = 1000;
    public static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    public static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 fits in int, but multiplying by 25 or more days overflows
     * int.
     */
    public static final int DAY_MILLIS = 24 * HOUR_MILLIS;
}
