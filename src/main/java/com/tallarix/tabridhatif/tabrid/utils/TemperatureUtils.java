/*
 * Holds a 36 °C overheat threshold and a strict check against it, so exactly 36.0 does not count
 * as overheat.
 */
package com.tallarix.tabridhatif.tabrid.utils;

public class TemperatureUtils {
    public static final float KEY_TEMPERATURE_OVERHEAT = 36f;

    public static boolean isTemperatureIsOverHeat(float temperatureCOrigin) {
        return temperatureCOrigin > KEY_TEMPERATURE_OVERHEAT;
    }
}
