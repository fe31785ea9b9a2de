/*
 * Checks the main screen end to end under Robolectric. A sticky battery broadcast and one stored
 * history entry are set up before the activity is built, so the first render already has a reading
 * and a log row. The test then checks the Celsius and Fahrenheit displays, the cool-down, settings
 * and help navigation, and that a cool-down result reloads the log. The steps share one activity
 * and its shadow, so their order matters.
 */
package com.tallarix.tabridhatif.tabrid.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tallarix.tabridhatif.tabrid.R;
import com.tallarix.tabridhatif.tabrid.RememberUtils;
import com.tallarix.tabridhatif.tabrid.data.History;
import com.tumblr.remember.Remember;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static com.tallarix.tabridhatif.tabrid.UiActions.click;
import static com.tallarix.tabridhatif.tabrid.UiActions.idle;
import static com.tallarix.tabridhatif.tabrid.UiActions.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void mainScreenShowsTheTemperatureAndStartsItsJobs() {
        // BatteryManager reports temperature in tenths of a degree Celsius, so 412 is what appears
        // as 41.2°C. The broadcast is sticky and sent before setup, so the activity can read it as
        // soon as it starts.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 412));
        // Stored before the activity is built, so this row is already in the log on the first
        // render.
        RememberUtils.addLogHistory(new History(41.2f, "Overheated. 2 apps stopped", System.currentTimeMillis()));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        TextView temperature = activity.findViewById(R.id.main_temperature);
        assertEquals("41.2°C", temperature.getText().toString());
        RecyclerView log = activity.findViewById(R.id.log_rcv);
        assertEquals("41.2°", loggedTemperature(log).getText().toString());
        // Both ad fields must point at the views the layout inflated.
        assertSame(activity.findViewById(R.id.main_adView_top), activity.adViewTop);
        assertSame(activity.findViewById(R.id.main_adView_bottom), activity.adViewBottom);

        // False selects Fahrenheit, as the °F check below shows. Pausing and resuming makes the
        // screen render again with the new unit.
        Remember.putBoolean("temperatureType", false);
        controller.pause().resume();
        // 41.2 × 1.8 + 32 = 106.16, shown with one decimal as 106.2.
        assertEquals("106.2°F", temperature.getText().toString());
        TextView logged = loggedTemperature(log);
        // HistoryAdapter prints the raw float, 1.8f * 41.2f + 32, i.e. 106.16 to float precision.
        assertEquals("106.159996°", logged.getText().toString());
        // The 41.2° entry is drawn on the red rounded background.
        assertEquals(R.drawable.bg_fill_red_rounded, shadowOf(logged.getBackground()).getCreatedFromResId());

        click(activity.findViewById(R.id.main_cool_down_btn));
        ShadowActivity.IntentForResult coolDown = shadow.getNextStartedActivityForResult();
        assertEquals(ClearUpActivity.class.getName(), coolDown.intent.getComponent().getClassName());
        assertEquals(ClearUpActivity.REQUEST_CODE_CLEAR_UP, coolDown.requestCode);
        // The reading passed to the clear-up screen is the 41.2 taken from the battery broadcast.
        assertEquals(41.2f, coolDown.intent.getFloatExtra(ClearUpActivity.KEY_EXTRA_TEMPERATURE, 0), 0.001f);

        shadow.clickMenuItem(R.id.main_settings);
        assertEquals(SettingsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        shadow.clickMenuItem(R.id.main_help);
        assertEquals(HelpActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // The row is checked to be absent first, so finding it later shows the result handling
        // reloaded the log.
        assertNull(row(log, R.id.item_history_message, "1 apps stopped"));
        RememberUtils.addLogHistory(new History(30f, "1 apps stopped", System.currentTimeMillis()));
        shadow.receiveResult(coolDown.intent, Activity.RESULT_OK, new Intent());
        idle();
        // The list is looked up again, so the check reads the RecyclerView that is on screen after
        // the result.
        log = activity.findViewById(R.id.log_rcv);
        assertNotNull(row(log, R.id.item_history_message, "1 apps stopped"));
    }

    /**
     * Finds the log row by its message text and returns its temperature view. row gives null when
     * no message matches, so a missing row fails here with a NullPointerException.
     */
    private static TextView loggedTemperature(RecyclerView log) {
        return row(log, R.id.item_history_message, "Overheated. 2 apps stopped").findViewById(R.id.item_history_temperature);
    }
}
