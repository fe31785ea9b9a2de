package com.tallarix.tabridhatif.tabrid.activities;

import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.tallarix.tabridhatif.tabrid.R;
import com.tallarix.tabridhatif.tabrid.RememberUtils;
import com.tallarix.tabridhatif.tabrid.data.History;
import com.tumblr.remember.Remember;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.tallarix.tabridhatif.tabrid.UiActions.click;
import static com.tallarix.tabridhatif.tabrid.UiActions.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The clean-up log, as LogFragment shows it on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LogFragmentTest {

    @Test
    public void logShowsEntriesInTheUnitAndEmptiesThem() {
        long now = System.currentTimeMillis();
        long yesterday = now - DateUtils.DAY_IN_MILLIS;
        RememberUtils.addLogHistory(new History(30f, "2 apps stopped", now));
        RememberUtils.addLogHistory(new History(40f, "Overheated. 3 apps stopped", yesterday));
        Remember.putBoolean("temperatureType", false);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView log = activity.findViewById(R.id.log_rcv);
        SimpleDateFormat time = new SimpleDateFormat("kk:mm", Locale.getDefault());

        View today = row(log, R.id.item_history_message, "2 apps stopped");
        assertEquals("86.0°", text(today, R.id.item_history_temperature));
        assertEquals(R.drawable.bg_fill_grey_rounded, background(today));
        assertEquals(time.format(new Date(now)), text(today, R.id.item_history_time));
        View before = row(log, R.id.item_history_message, "Overheated. 3 apps stopped");
        assertEquals("104.0°", text(before, R.id.item_history_temperature));
        assertEquals(R.drawable.bg_fill_red_rounded, background(before));
        assertEquals("Yesterday " + time.format(new Date(yesterday)), text(before, R.id.item_history_time));

        click(activity.findViewById(R.id.log_btn));
        assertEquals(0, log.getAdapter().getItemCount());
        assertNull(RememberUtils.getLogHistory());
        assertNoData(activity);

        assertNoData(Robolectric.setupActivity(MainActivity.class));
    }

    private static void assertNoData(MainActivity activity) {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.log_no_available).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.log_no_available_ic).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.log_btn).getVisibility());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int background(View row) {
        return shadowOf(row.findViewById(R.id.item_history_temperature).getBackground()).getCreatedFromResId();
    }
}
