/*
 * Turns a timestamp into a short label relative to today: getDayLessFromCurrent counts calendar
 * days back from now, and convertTimeLineFromDate shows a time for today, the yesterday string
 * plus a time for one day back, and a date otherwise.
 */
package com.tallarix.tabridhatif.tabrid.utils;

import android.content.Context;

import com.tallarix.tabridhatif.tabrid.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtils {
    public static final String convertTimeLineFromDate(long dateMs, Context context) {
        Date date = new Date(dateMs);

        String convertedTime;

        int dayLine = getDayLessFromCurrent(dateMs);
        if (dayLine == 1) {
            // Pattern kk gives hours 1 to 24, so a time just after midnight reads 24:xx.
            SimpleDateFormat dateFormat = new SimpleDateFormat("kk:mm",
                    Locale.getDefault());
            convertedTime = context.getString(R.string.yesterday) + dateFormat.format(date);
        } else {
            String pattern = dayLine == 0 ? "kk:mm" : "dd/MM/yy";
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            convertedTime = dateFormat.format(date);
        }

        return convertedTime;
    }

    public static int getDayLessFromCurrent(long timeInMillis) {

        Calendar currentTime = Calendar.getInstance();
        Calendar oldTime = Calendar.getInstance();
        oldTime.setTimeInMillis(timeInMillis);

        // Days are counted by calendar date, not by 24-hour spans: 23:59 yesterday against 00:01
        // today gives 1.
        int yearLess = currentTime.get(Calendar.YEAR) - oldTime.get(Calendar.YEAR);

        // Within one year the difference is made absolute, so a later date in the current year
        // also gives a positive count.
        int dayLess = Math.abs(currentTime.get(Calendar.DAY_OF_YEAR)
                - oldTime.get(Calendar.DAY_OF_YEAR));

        if (yearLess != 0) {
            if (yearLess > 0){
                // When years differ, the days of each year passed are added. For example, Jan 1
                // against the previous Dec 31 gives 1 - 365 + 365 = 1.
                dayLess = currentTime.get(Calendar.DAY_OF_YEAR) - oldTime.get(Calendar.DAY_OF_YEAR);
                for (int year = oldTime.get(Calendar.YEAR); year < currentTime.get(Calendar.YEAR); year++) {
                    // Each year passed adds its own length, which is 366 in a leap year.
                    oldTime.set(Calendar.YEAR, year);
                    dayLess += oldTime.getActualMaximum(Calendar.DAY_OF_YEAR);
                }
            }else {
                // A timestamp in a later year than now is rejected.
                throw new IllegalArgumentException("Why current year is smaller than old time");
            }
        }

        return dayLess;
    }
}
