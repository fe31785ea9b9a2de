/*
 * Decides whether a package is left off the app lists. The app's own package is ignored. So is any
 * package whose name contains the Google Android prefix, unless it matches an entry in appsKeep
 * exactly.
 */
package com.tallarix.tabridhatif.tabrid.data;

import android.content.Context;
import android.text.TextUtils;

public class AppsIgnore {
    private static String appIgnore = "com.google.android";
    private static String[] appsKeep = {"com.google.android.calculator","com.google.android.GoogleCamera"};

    public static boolean isIgnoreList(String packageName, Context context) {
        boolean ignore = false;
        // A null or empty name falls through and returns false.
        if (!TextUtils.isEmpty(packageName)) {
            if (packageName.equals(context.getPackageName())) {
                ignore = true;
            } else if (packageName.contains(appIgnore)) {
                ignore = true;
                for (int i = 0; i < appsKeep.length; i++) {
                    if (packageName.equals(appsKeep[i])) {
                        ignore = false;
                        break;
                    }
                }
            }
        }
        return ignore;
    }
}
