package com.tallarix.tabridhatif.tabrid.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tallarix.tabridhatif.tabrid.R;
import com.tallarix.tabridhatif.tabrid.RememberUtils;
import com.tallarix.tabridhatif.tabrid.RunningApps;
import com.tallarix.tabridhatif.tabrid.data.History;
import com.tallarix.tabridhatif.tabrid.fragment.AddIgnoreListFragment;
import com.tallarix.tabridhatif.tabrid.fragment.ClearUpOverFragment;
import com.tallarix.tabridhatif.tabrid.fragment.IgnoreListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.tallarix.tabridhatif.tabrid.UiActions.click;
import static com.tallarix.tabridhatif.tabrid.UiActions.idle;
import static com.tallarix.tabridhatif.tabrid.UiActions.navigationButton;
import static com.tallarix.tabridhatif.tabrid.UiActions.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 to 6: scan, cool down, keep or skip, the ignore list and adding to it. */
@RunWith(RobolectricTestRunner.class)
public class ClearUpActivityTest {
    private static final String NOTES = "com.example.notes";
    private static final String MUSIC = "com.example.music";

    private final RunningApps runningApps = new RunningApps();

    @Before
    public void startApps() throws Exception {
        runningApps.start(NOTES, "Notes");
        runningApps.start(MUSIC, "Music");
        RememberUtils.addIgnoreApp(MUSIC);
    }

    @After
    public void stopApps() {
        runningApps.stopAll();
    }

    private static ClearUpActivity scan(float temperature) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClearUpActivity.class)
                .putExtra(ClearUpActivity.KEY_EXTRA_TEMPERATURE, temperature);
        ClearUpActivity activity = Robolectric.buildActivity(ClearUpActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clearUp_scan_view).getVisibility());
        // The longest scan, 5999 ms, plus the 200 ms before the finished screen hides the scanner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6200));
        assertEquals(View.GONE, activity.findViewById(R.id.clearUp_scan_view).getVisibility());
        return activity;
    }

    private static View appRow(Activity activity, int listId, String name) {
        return row((RecyclerView) activity.findViewById(listId), R.id.app_name, name);
    }

    private static boolean isChecked(View row) {
        return ((CheckBox) row.findViewById(R.id.app_checkbox)).isChecked();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void scanListsRunningAppsAndClearStopsTheCheckedOnes() {
        ClearUpActivity activity = scan(40f);
        assertEquals("40.0°C", text(activity, R.id.clearUp_temperature));
        assertEquals("2 apps are heating up your phone", text(activity, R.id.clearUp_message));
        View notes = appRow(activity, R.id.clearUp_apps_rcv, "Notes");
        View music = appRow(activity, R.id.clearUp_apps_rcv, "Music");
        assertTrue(isChecked(notes));
        assertFalse(isChecked(music));
        assertEquals(View.VISIBLE, music.findViewById(R.id.app_disable_bg).getVisibility());

        click(activity.findViewById(R.id.clearUp_clear_btn));
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals(NOTES, shadowOf(manager).getBackgroundPackage());
        List<History> log = RememberUtils.getLogHistory();
        assertEquals(1, log.size());
        assertEquals(40f, log.get(0).getTemperatureC(), 0f);
        assertEquals("Overheated. 1 apps stopped", log.get(0).getMessage());
        assertNull(appRow(activity, R.id.clearUp_apps_rcv, "Notes"));
        assertNotNull(appRow(activity, R.id.clearUp_apps_rcv, "Music"));
        assertNotNull(activity.getFragmentManager().findFragmentByTag(ClearUpOverFragment.TAG));
        Toolbar toolbar = activity.findViewById(R.id.clearUp_toolBar);
        assertFalse(toolbar.getMenu().findItem(R.id.basket).isVisible());

        click(navigationButton(toolbar));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        ClearUpActivity again = scan(40f);
        assertNotNull(again.getFragmentManager().findFragmentByTag(ClearUpOverFragment.TAG));
    }

    @Test
    public void leavingDuringAScanThatEndsFinishedDoesNotCrash() {
        RememberUtils.saveLastTimeClearUp(System.currentTimeMillis());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClearUpActivity.class);
        ActivityController<ClearUpActivity> backgrounded = Robolectric.buildActivity(ClearUpActivity.class, intent).setup();
        backgrounded.pause().stop().saveInstanceState(new Bundle());
        ActivityController<ClearUpActivity> left = Robolectric.buildActivity(ClearUpActivity.class, intent).setup();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6200));
        backgrounded.start().resume();
        assertNotNull(backgrounded.get().getFragmentManager().findFragmentByTag(ClearUpOverFragment.TAG));
    }

    @Test
    public void uncheckingKeepsAnAppAndCheckingSkipsItAgain() {
        ClearUpActivity activity = scan(30f);
        View clear = activity.findViewById(R.id.clearUp_clear_btn);
        View notes = appRow(activity, R.id.clearUp_apps_rcv, "Notes");

        click(notes);
        assertFalse(isChecked(notes));
        assertEquals(Arrays.asList(MUSIC, NOTES), RememberUtils.getIgnoreAppsList());
        assertEquals(View.VISIBLE, notes.findViewById(R.id.app_disable_bg).getVisibility());
        assertFalse(clear.isEnabled());

        click(notes.findViewById(R.id.app_checkbox));
        assertEquals(Collections.singletonList(MUSIC), RememberUtils.getIgnoreAppsList());
        assertEquals(View.GONE, notes.findViewById(R.id.app_disable_bg).getVisibility());
        assertTrue(clear.isEnabled());
    }

    @Test
    public void ignoreListRemovesTheCheckedApps() {
        RememberUtils.addIgnoreApp(NOTES);
        ClearUpActivity activity = scan(30f);
        shadowOf(activity).clickMenuItem(R.id.basket);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.clearUp_fragment) instanceof IgnoreListFragment);

        click(appRow(activity, R.id.app_list_rcv, "Notes"));
        assertEquals("1 selected", text(activity, R.id.app_list_title));
        click(activity.findViewById(R.id.app_list_action_btn));
        assertEquals(Collections.singletonList(MUSIC), RememberUtils.getIgnoreAppsList());
        assertNull(appRow(activity, R.id.app_list_rcv, "Notes"));
        assertEquals(View.GONE, activity.findViewById(R.id.app_list_help_msg).getVisibility());

        click(appRow(activity, R.id.app_list_rcv, "Music"));
        click(activity.findViewById(R.id.app_list_action_btn));
        assertNull(RememberUtils.getIgnoreAppsList());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app_list_help_msg).getVisibility());
    }

    @Test
    public void addAppsStoresTheCheckedInstalledApps() {
        RunningApps.install("com.google.android.gms", "Services");
        RunningApps.install("com.google.android.calculator", "Calculator");
        ClearUpActivity activity = scan(30f);
        Toolbar toolbar = activity.findViewById(R.id.clearUp_toolBar);
        shadowOf(activity).clickMenuItem(R.id.basket);
        idle();
        assertEquals("Ignore list", toolbar.getTitle().toString());
        shadowOf(activity).clickMenuItem(R.id.basket);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.clearUp_fragment) instanceof AddIgnoreListFragment);
        assertEquals("Add apps", toolbar.getTitle().toString());
        RecyclerView list = activity.getSupportFragmentManager().findFragmentById(R.id.clearUp_fragment)
                .getView().findViewById(R.id.app_list_rcv);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNull(appRow(activity, R.id.app_list_rcv, "Music"));
        assertNull(appRow(activity, R.id.app_list_rcv, "Services"));
        assertNotNull(appRow(activity, R.id.app_list_rcv, "Calculator"));

        click(appRow(activity, R.id.app_list_rcv, "Notes"));
        click(activity.findViewById(R.id.app_list_action_btn));
        assertEquals(Arrays.asList(MUSIC, NOTES), RememberUtils.getIgnoreAppsList());
        assertNull(appRow(activity, R.id.app_list_rcv, "Notes"));

        activity.onBackPressed();
        idle();
        assertEquals("Ignore list", toolbar.getTitle().toString());
        activity.onBackPressed();
        idle();
        assertEquals("Cool down", toolbar.getTitle().toString());
    }
}
