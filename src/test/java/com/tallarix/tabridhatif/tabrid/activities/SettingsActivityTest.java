/*
 * Drives the settings screen under Robolectric. The test toggles the sound preference through both
 * its row and its switch, changes the temperature unit, moves into and back out of the two
 * ignore-list fragments while watching the toolbar title, and checks which screens the about and
 * language rows open. Every step acts on the same activity, so each one starts from the state the
 * previous step left.
 */
package com.tallarix.tabridhatif.tabrid.activities;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.tallarix.tabridhatif.tabrid.R;
import com.tallarix.tabridhatif.tabrid.RememberUtils;
import com.tallarix.tabridhatif.tabrid.fragment.AddIgnoreListFragment;
import com.tallarix.tabridhatif.tabrid.fragment.IgnoreListFragment;
import com.tumblr.remember.Remember;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tallarix.tabridhatif.tabrid.UiActions.click;
import static com.tallarix.tabridhatif.tabrid.UiActions.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void settingsStoreSoundAndUnitAndOpenTheirScreens() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        SwitchCompat soundSwitch = activity.findViewById(R.id.settings_sound_switch);
        TextView soundLabel = activity.findViewById(R.id.settings_sound_enable);
        // With nothing stored yet, sound starts enabled.
        assertTrue(soundSwitch.isChecked());
        assertEquals("Enable", soundLabel.getText().toString());

        // Tapping the whole row toggles the switch too.
        click(activity.findViewById(R.id.settings_sound));
        // The fallback here is true, so reading false proves a false value was actually stored.
        assertFalse(Remember.getBoolean(SettingsActivity.KEY_EXTRA_SOUND, true));
        assertEquals("Disable", soundLabel.getText().toString());
        click(soundSwitch);
        // The fallback is now false, so reading true proves the switch click stored true.
        assertTrue(Remember.getBoolean(SettingsActivity.KEY_EXTRA_SOUND, false));
        assertEquals("Enable", soundLabel.getText().toString());

        // Tapping the temperature row moves away from Celsius, and the C radio button then brings
        // it back.
        click(activity.findViewById(R.id.settings_temperature));
        assertFalse(RememberUtils.isSelectedTemperatureC());
        click(activity.findViewById(R.id.settings_temperature_c_rb));
        assertTrue(RememberUtils.isSelectedTemperatureC());

        Toolbar toolbar = activity.findViewById(R.id.settings_toolBar);
        click(activity.findViewById(R.id.settings_ignoreList));
        // Each fragment sets its own toolbar title when it is shown.
        assertTrue(shownFragment(activity) instanceof IgnoreListFragment);
        assertEquals("Ignore list", toolbar.getTitle().toString());
        shadowOf(activity).clickMenuItem(R.id.addApps);
        idle();
        assertTrue(shownFragment(activity) instanceof AddIgnoreListFragment);
        assertEquals("Add apps", toolbar.getTitle().toString());
        // Each back press pops one fragment. The titles step back from "Add apps" to "Ignore list"
        // and then to "Settings".
        activity.onBackPressed();
        idle();
        assertEquals("Ignore list", toolbar.getTitle().toString());
        activity.onBackPressed();
        idle();
        assertEquals("Settings", toolbar.getTitle().toString());

        click(activity.findViewById(R.id.settings_about));
        assertEquals(AboutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.settings_language));
        Intent language = shadowOf(activity).getNextStartedActivity();
        // The language row opens the system locale settings screen, not a screen in the app.
        assertEquals(Settings.ACTION_LOCALE_SETTINGS, language.getAction());
    }

    /**
     * Returns whatever fragment currently sits in the activity's fragment container.
     */
    private static Fragment shownFragment(SettingsActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
