/*
 * Static helpers for installed apps and temperatures. queryAppsInstalled lists the package names
 * that the PackageManager reports. generateAppsList turns such names into AppItem entries through
 * getApplicationName, and drops names without a label as well as those that AppsIgnore lists. The
 * temperature helpers convert a Celsius reading into the unit chosen in RememberUtils and format
 * it.
 */
package com.tallarix.tabridhatif.tabrid.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.tallarix.tabridhatif.tabrid.R;
import com.tallarix.tabridhatif.tabrid.RememberUtils;
import com.tallarix.tabridhatif.tabrid.data.AppItem;
import com.tallarix.tabridhatif.tabrid.data.AppsIgnore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppUtils {
    /**
     * Overheat threshold in Celsius; isTemperatureIsOverHeat below treats reaching it as overheat.
     */
    public static final float KEY_TEMPERATURE_OVER_HEAT = 36f;

    /**
     * Returns null for a null input and otherwise a new list, which may be empty, whose items all
     * carry the same enable flag; a package that is not found is logged and skipped.
     */
    public static List<AppItem> generateAppsList(Context context,
                                                 List<String> appsPackageName, boolean enable) {
        List<AppItem> appItems = null;
        if (appsPackageName != null) {
            appItems = new ArrayList<>();
            for (String appPackageName : appsPackageName) {
                try {
                    String appName = AppUtils.getApplicationName(context, appPackageName);
                    if (!TextUtils.isEmpty(appName)){
                        if (!AppsIgnore.isIgnoreList(appPackageName, context)){
                            AppItem item = new AppItem(appName, enable, appPackageName);
                            appItems.add(item);
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.d("not found", appPackageName);
                    e.printStackTrace();
                }
            }
        }

        return appItems;
    }

    public static List<String> queryAppsInstalled(Context context) {
        List<String> appsInstalled = new ArrayList<>();
        final PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> packages =
                pm.getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo packageInfo : packages) {
            appsInstalled.add(packageInfo.packageName);
        }

        return appsInstalled;
    }

    /**
     * Returns null for a null or empty package name; an unknown name throws NameNotFoundException
     * from the PackageManager lookup.
     */
    public static String getApplicationName(Context context, String appPackageName)
            throws PackageManager.NameNotFoundException {
        String name = null;
        if (!TextUtils.isEmpty(appPackageName)){
            final PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(appPackageName, 0);
            name = (String) (appInfo != null ? pm.getApplicationLabel(appInfo) : null);
        }

        return name;
    }

    public static boolean isTemperatureIsOverHeat(float temperatureCOrigin) {
        return temperatureCOrigin >= KEY_TEMPERATURE_OVER_HEAT;
    }

    public static float getTemperatureDisplay(float originTemperatureC) {
        // Celsius is converted only when it is not the selected unit: 37 °C gives 1.8 × 37 + 32 =
        // 98.6 °F.
        return !RememberUtils.isSelectedTemperatureC()
                ? 1.8f * originTemperatureC + 32 : originTemperatureC;
    }

    /**
     * The temperature with one decimal in the chosen unit, followed by its unit sign.
     */
    public static String getTemperatureText(float originTemperatureC, Context context) {
        // Formatting uses the default locale, so the decimal separator may be a comma; 20 °C with
        // Fahrenheit chosen gives 68.0 followed by the Fahrenheit unit string.
        return String.format(Locale.getDefault(), "%.1f", getTemperatureDisplay(originTemperatureC))
                + context.getString(RememberUtils.isSelectedTemperatureC() ? R.string.temperatureC : R.string.temperatureF);
    }
}
