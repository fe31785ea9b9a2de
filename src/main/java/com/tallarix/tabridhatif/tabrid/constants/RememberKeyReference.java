/*
 * Names the keys for stored values (temperature type, ignore list, last clean-up time, history)
 * and a colon divider string.
 */
package com.tallarix.tabridhatif.tabrid.constants;

public class RememberKeyReference {
    public static final String KEY_TEMPERATURE_TYPE     = "temperatureType";
    public static final String KEY_IGNORE_LIST          = "ignoreList";
    public static final String KEY_LAST_TIME_CLEAR_UP   = "lastTimeClearUp";
    public static final String KEY_HISTORY              = "history";
    public static final String KEY_DIVIDER_HISTORY      = ":";
}
