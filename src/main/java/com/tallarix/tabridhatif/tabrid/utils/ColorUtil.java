package com.tallarix.tabridhatif.tabrid.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class ColorUtil {
    /**
     * Resolves a colour resource to its ARGB value on every API level.
     */
    public static int getColor(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }
}
