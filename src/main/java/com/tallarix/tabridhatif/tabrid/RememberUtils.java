/*
 * Persists app settings in the Remember store as plain strings, booleans and longs. History
 * entries are packed into one comma-separated string, each entry's three fields joined by a
 * divider, and are parsed back into History objects. The ignore list is a comma-separated string
 * of package names that the add and remove methods read, change and write back in full on each
 * call. The store must be set up, as the Application does on create, before any method here runs.
 * Two more values hold the temperature-type choice and the time of the last clear-up, which gates
 * the next one.
 */
package com.tallarix.tabridhatif.tabrid;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.tallarix.tabridhatif.tabrid.constants.RememberKeyReference;
import com.tallarix.tabridhatif.tabrid.data.History;
import com.tumblr.remember.Remember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RememberUtils {


    public static void addLogHistory(History history) {
        if (history == null) return;
        String historyOld = Remember.getString(RememberKeyReference.KEY_HISTORY, "");
        StringBuilder builder = new StringBuilder(historyOld);
        // A comma goes before the new entry only when something is already stored, so the first
        // entry is saved with no leading comma.
        if (!TextUtils.isEmpty(historyOld)) {
            builder.append(',');
        }
        // Each entry is laid out as temperature, divider, message, divider, time, which is the
        // order getLogHistory reads back by index.
        String historyMsg = history.getTemperatureC() + RememberKeyReference.KEY_DIVIDER_HISTORY + history.getMessage()
                + RememberKeyReference.KEY_DIVIDER_HISTORY + history.getTimeInMilliSeconds();
        builder.append(historyMsg);
        Remember.putString(RememberKeyReference.KEY_HISTORY, builder.toString());
    }

    /**
     * Returns null, not an empty list, when nothing or only an empty string is stored, as after
     * emptyHistory. Entries come back in the order they were appended.
     */
    public static List<History> getLogHistory() {
        String history = Remember.getString(RememberKeyReference.KEY_HISTORY, null);
        List<History> historyList = null;
        if (!TextUtils.isEmpty(history)) {
            String[] logHistory = history.split(",");
            historyList = new ArrayList<>();
            for (int i = 0; i < logHistory.length; i++) {
                String[] historyMessage = logHistory[i].split(RememberKeyReference.KEY_DIVIDER_HISTORY);
                // One entry without exactly three fields aborts the whole read with an exception,
                // and a field that is not a number does the same through the parse calls below.
                if (historyMessage.length != 3) {
                    throw new IllegalArgumentException("Invalid type history");
                }
                float temperatureC = Float.parseFloat(historyMessage[0]);
                String message = historyMessage[1];
                long timeInMilliSeconds = Long.parseLong(historyMessage[2]);
                History h = new History(temperatureC, message, timeInMilliSeconds);
                historyList.add(h);
            }
        }
        return historyList;
    }

    /**
     * Like the history read, this gives null rather than an empty list when the stored string is
     * missing or empty, so callers must check for null.
     */
    public static List<String> getIgnoreAppsList() {
        String appListString = Remember.getString(RememberKeyReference.KEY_IGNORE_LIST, null);
        List<String> ignoreApps = null;
        if (!TextUtils.isEmpty(appListString)) {
            String[] apps = appListString.split(",");
            ignoreApps = new ArrayList<>();
            for (int i = 0; i < apps.length; i++) {
                ignoreApps.add(apps[i]);
                Log.d("list", apps[i]);
            }
        }
        return ignoreApps;
    }


    public static void addIgnoreApp(String packageName) {
        if (packageName == null) return;
        addIgnoreApps(Collections.singletonList(packageName));
    }

    /**
     * Matching is on whole names between the commas. Names already found in the builder are
     * skipped, including ones added earlier in this loop. The list is saved once, after the loop.
     */
    public static void addIgnoreApps(List<String> packageName) {
        if (packageName == null) return;
        String appsIgnore = Remember.getString(RememberKeyReference.KEY_IGNORE_LIST, "");
        StringBuilder builder = new StringBuilder(appsIgnore);
        for (int i = 0; i < packageName.size(); i++) {
            String name = packageName.get(i);
            // Example: with stored "a,bc" and name "b", the text ",a,bc," has no ",b,", so b is
            // appended to give "a,bc,b".
            int index = ("," + builder + ",").indexOf("," + name + ",");
            if (index < 0) {
                // The first name gets a separating comma only if the store already held names. A
                // later name always gets one when it is appended.
                if (i == 0) {
                    if (!TextUtils.isEmpty(appsIgnore)) {
                        builder.append(',');
                    }
                } else {
                    builder.append(',');
                }
                builder.append(name);
            }
        }
        Log.d("builder", builder.toString());
        Remember.putString(RememberKeyReference.KEY_IGNORE_LIST, builder.toString());
    }

    public static void removeIgnoreApp(String packageName) {
        if (packageName == null) return;
        removeIgnoreApps(Collections.singletonList(packageName));
    }

    /**
     * Commas are put around the stored string, so every name, the first and last too, matches
     * ",name," and no longer name ending in it does. The leading comma and the name go together,
     * and the added commas are dropped on saving.
     */
    public static void removeIgnoreApps(List<String> packageName) {
        if (packageName == null) return;
        String appsIgnore = Remember.getString(RememberKeyReference.KEY_IGNORE_LIST, "");
        StringBuilder builder = new StringBuilder("," + appsIgnore + ",");
        for (String name : packageName) {
            name = "," + name;
            int index = builder.indexOf(name + ",");
            int end = index + name.length();
            // When indexOf misses it returns -1, so the check fails and the builder is left
            // unchanged. Only the first occurrence of a name is deleted.
            if (index >= 0 && index < builder.length() && end <= builder.length()) {
                builder.delete(index, end);
            }
        }
        // Example: with stored "a,b", removing "a" turns ",a,b," into ",b,", which is saved as
        // "b". Removing the only name leaves ",", and the max keeps the end at 1, so an empty
        // string is saved instead of an out-of-range substring.
        Remember.putString(RememberKeyReference.KEY_IGNORE_LIST, builder.substring(1, Math.max(1, builder.length() - 1)));
    }

    public static void emptyHistory() {
        Remember.putString(RememberKeyReference.KEY_HISTORY, "");
    }

    public static boolean isSelectedTemperatureC() {
        // Returns true when the key has never been written.
        return Remember.getBoolean(RememberKeyReference.KEY_TEMPERATURE_TYPE, true);
    }


    public static void saveLastTimeClearUp(long timeInMillis) {
        Remember.putLong(RememberKeyReference.KEY_LAST_TIME_CLEAR_UP, timeInMillis);
    }

    /**
     * Returns true once at least two minutes have passed since the saved time. With nothing saved
     * the base is 0, so a current clock time of two minutes or more passes. Example: saved
     * 1,000,000 and current 1,120,000 give a gap of 120,000 ms, exactly two minutes, so the result
     * is true.
     */
    public static boolean isEnableToClearUp(long currentTimeInMillis) {
        long time = Remember.getLong(RememberKeyReference.KEY_LAST_TIME_CLEAR_UP, 0);
        return currentTimeInMillis - time >= (2 * DateUtils.MINUTE_IN_MILLIS);
    }


}
