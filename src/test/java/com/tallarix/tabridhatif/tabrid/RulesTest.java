package com.tallarix.tabridhatif.tabrid;

import android.content.Context;
import android.text.format.DateUtils;

import com.tallarix.tabridhatif.tabrid.appsListViewRcv.AppsListAdapter;
import com.tallarix.tabridhatif.tabrid.data.AppItem;
import com.tallarix.tabridhatif.tabrid.data.AppsIgnore;
import com.tallarix.tabridhatif.tabrid.data.History;
import com.tallarix.tabridhatif.tabrid.utils.AppUtils;
import com.tallarix.tabridhatif.tabrid.utils.TemperatureUtils;
import com.tallarix.tabridhatif.tabrid.utils.TimeFormatUtils;
import com.tumblr.remember.Remember;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The rules that the jobs rest on: storage, time lines, list removal, exclusions and thresholds. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private static String ignoreList() {
        return Remember.getString("ignoreList", null);
    }

    @Test
    public void ignoreListRemovesANameWhereverItStands() {
        RememberUtils.addIgnoreApp("a.first");
        RememberUtils.addIgnoreApps(Arrays.asList("a.first", "b.middle", "c.last"));
        assertEquals("a.first,b.middle,c.last", ignoreList());

        RememberUtils.removeIgnoreApp("b.middle");
        assertEquals("a.first,c.last", ignoreList());
        RememberUtils.removeIgnoreApp("c.last");
        assertEquals("a.first", ignoreList());
        RememberUtils.removeIgnoreApp("a.first");
        assertNull(RememberUtils.getIgnoreAppsList());

        RememberUtils.addIgnoreApps(Arrays.asList("a.first", "b.middle", "c.last", "d.end"));
        RememberUtils.removeIgnoreApps(Arrays.asList("a.first", "d.end"));
        assertEquals(Arrays.asList("b.middle", "c.last"), RememberUtils.getIgnoreAppsList());
        RememberUtils.removeIgnoreApps(Arrays.asList("c.last", "b.middle"));
        assertNull(RememberUtils.getIgnoreAppsList());
    }

    @Test
    public void ignoreListMatchesWholeNamesOnly() {
        RememberUtils.addIgnoreApp("com.example.notes.pro");
        RememberUtils.addIgnoreApp("com.example.notes");
        RememberUtils.addIgnoreApps(Arrays.asList("example", "com.example.notes"));
        assertEquals("com.example.notes.pro,com.example.notes,example", ignoreList());
        RememberUtils.removeIgnoreApps(Arrays.asList("notes.pro", "example"));
        assertEquals("com.example.notes.pro,com.example.notes", ignoreList());
    }

    @Test
    public void historyRoundTripsAndRejectsAnEntryOfOtherShape() {
        RememberUtils.addLogHistory(new History(41.5f, "2 apps stopped", 1000L));
        RememberUtils.addLogHistory(new History(30f, "1 apps stopped", 2000L));
        List<History> histories = RememberUtils.getLogHistory();
        assertEquals(2, histories.size());
        assertEquals(41.5f, histories.get(0).getTemperatureC(), 0f);
        assertEquals("2 apps stopped", histories.get(0).getMessage());
        assertEquals(2000L, histories.get(1).getTimeInMilliSeconds());

        RememberUtils.emptyHistory();
        assertNull(RememberUtils.getLogHistory());

        Remember.putString("history", "30.0:no time");
        try {
            RememberUtils.getLogHistory();
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void clearUpWaitsTwoMinutes() {
        assertTrue(RememberUtils.isEnableToClearUp(System.currentTimeMillis()));
        RememberUtils.saveLastTimeClearUp(1000000L);
        assertFalse(RememberUtils.isEnableToClearUp(1000000L + 2 * DateUtils.MINUTE_IN_MILLIS - 1));
        assertTrue(RememberUtils.isEnableToClearUp(1000000L + 2 * DateUtils.MINUTE_IN_MILLIS));
    }

    @Test
    public void dayDifferenceCountsCalendarDaysAcrossYears() {
        Calendar yearAgo = Calendar.getInstance();
        long now = yearAgo.getTimeInMillis();
        yearAgo.add(Calendar.YEAR, -1);
        long time = yearAgo.getTimeInMillis();
        // 365 or 366 days, whichever the calendar gives for the same day a year ago.
        assertEquals(Math.round((now - time) / (double) DateUtils.DAY_IN_MILLIS),
                TimeFormatUtils.getDayLessFromCurrent(time));
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(new SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(new Date(time)),
                TimeFormatUtils.convertTimeLineFromDate(time, context));

        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        try {
            TimeFormatUtils.getDayLessFromCurrent(nextYear.getTimeInMillis());
            fail();
        } catch (IllegalArgumentException expectedError) {
        }
    }

    @Test
    public void removeItemsTakesRunsAndSinglePositions() {
        List<AppItem> apps = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            apps.add(new AppItem("app" + i, true, "p" + i));
        }
        AppsListAdapter adapter = new AppsListAdapter(apps, null, RuntimeEnvironment.getApplication());
        adapter.removeItems(new ArrayList<>(Arrays.asList(7, 2, 4, 3)));
        assertEquals(Arrays.asList("app0", "app1", "app5", "app6"), names(apps));
        adapter.removeItems(new ArrayList<>(Arrays.asList(0)));
        adapter.removeItems(new ArrayList<>(Arrays.asList(2, 0)));
        assertEquals(Arrays.asList("app5"), names(apps));
    }

    private static List<String> names(List<AppItem> apps) {
        List<String> names = new ArrayList<>();
        for (AppItem app : apps) {
            names.add(app.getAppName());
        }
        return names;
    }

    @Test
    public void appsIgnoreHidesThisAppAndGoogleButTheKeptOnes() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(AppsIgnore.isIgnoreList(context.getPackageName(), context));
        assertTrue(AppsIgnore.isIgnoreList("com.google.android.gms", context));
        assertFalse(AppsIgnore.isIgnoreList("com.google.android.calculator", context));
        assertFalse(AppsIgnore.isIgnoreList("com.google.android.GoogleCamera", context));
        assertFalse(AppsIgnore.isIgnoreList("com.example.notes", context));
        assertFalse(AppsIgnore.isIgnoreList("", context));
    }

    @Test
    public void overheatThresholdsAndFahrenheit() {
        assertTrue(AppUtils.isTemperatureIsOverHeat(36f));
        assertFalse(AppUtils.isTemperatureIsOverHeat(35.9f));
        assertFalse(TemperatureUtils.isTemperatureIsOverHeat(36f));
        assertTrue(TemperatureUtils.isTemperatureIsOverHeat(36.1f));

        assertEquals(40f, AppUtils.getTemperatureDisplay(40f), 0f);
        Remember.putBoolean("temperatureType", false);
        assertEquals(104f, AppUtils.getTemperatureDisplay(40f), 0.001f);
    }
}
