/*
 * Settings screen that keeps two boolean preferences in Remember: sound on or off under
 * KEY_EXTRA_SOUND, and Celsius or Fahrenheit under KEY_TEMPERATURE_TYPE. It also opens the ignore
 * list fragment, the system locale settings and the about screen. onCreate binds the views and
 * installs the radio group's persisting listener before configureSettings copies the stored values
 * into the widgets, so restoring the display also writes the same values back. The toolbar title
 * and the addApps menu item follow the fragment back stack depth. When nothing is stored, sound
 * defaults to on and the unit to Celsius.
 */
package com.tallarix.tabridhatif.tabrid.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.tallarix.tabridhatif.tabrid.R;
import com.tallarix.tabridhatif.tabrid.constants.RememberKeyReference;
import com.tumblr.remember.Remember;

public class SettingsActivity extends BaseAppListActivity implements View.OnClickListener {


    /**
     * Key of the stored sound preference, written on each switch change and read in updateSoundUI.
     */
    public static final String KEY_EXTRA_SOUND = "soundEnable";


    @Bind(R.id.settings_sound_switch)
    SwitchCompat soundSw;
    @Bind(R.id.settings_toolBar)
    Toolbar toolbar;
    @Bind(R.id.settings_temperature_group)
    RadioGroup radioGroup;
    @Bind(R.id.settings_temperature_c_rb)
    RadioButton temperatureC;
    @Bind(R.id.settings_temperature_f_rb)
    RadioButton temperatureF;
    @Bind(R.id.settings_sound_enable)
    TextView soundEnableTv;

    /**
     * The back stack depth picks the title: 0 gives Settings, 1 gives the ignore list with addApps
     * shown, 2 gives add apps, and any other count falls back to Settings. The method reads the
     * menu stored by onCreateOptionsMenu.
     */
    @Override
    protected void setToolBarTitle() {
        FragmentManager fm = getSupportFragmentManager();
        int backStackEntryCount = fm.getBackStackEntryCount();
        MenuItem item = menu.findItem(R.id.addApps);
        item.setVisible(false);
        if (backStackEntryCount == 2) {
            toolbar.setTitle(R.string.add_apps);
        } else if (backStackEntryCount == 1) {
            toolbar.setTitle(R.string.ignore_list);
            item.setVisible(true);
        } else {
            toolbar.setTitle(R.string.Settings);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_screen);
        ButterKnife.bind(this);
        configureListenerFragmentManager();
        configureToolBar();
        configureRadioGroup();

        configureSettings();

    }

    /**
     * Any checked id other than the Celsius button stores false, meaning Fahrenheit. That includes
     * -1, which RadioGroup reports after a clearCheck.
     */
    private void configureRadioGroup() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.settings_temperature_c_rb) {
                    Remember.putBoolean(RememberKeyReference.KEY_TEMPERATURE_TYPE, true);
                } else {
                    Remember.putBoolean(RememberKeyReference.KEY_TEMPERATURE_TYPE, false);
                }
            }
        });
    }


    /**
     * Runs both for user taps and for setChecked calls from onClickSound and updateSoundUI. The
     * stored value and the label text therefore change together with the switch.
     */
    @OnCheckedChanged(R.id.settings_sound_switch)
    public void onCheckedChangeSoundClicked(CompoundButton compoundButton, boolean isChecked) {
        Remember.putBoolean(KEY_EXTRA_SOUND, isChecked);


        soundEnableTv.setText(isChecked ? getString(R.string.enable) : getString(R.string.disable));

    }

    @OnClick(R.id.settings_ignoreList)
    public void onClickIgnoreList(View view) {
        showIgnoreAppsFragment(R.id.fragment_container);
    }

    @OnClick(R.id.settings_language)
    public void onClickLanguage(View view) {
        startActivity(new Intent(android.provider.Settings.ACTION_LOCALE_SETTINGS));
    }

    @OnClick(R.id.settings_about)
    public void onClickAbout(View view) {
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }

    /**
     * Flips the unit based on the Celsius button's current state. For example, if Celsius is
     * checked, selection becomes false, Fahrenheit gets checked and false is stored. Checking a
     * button inside the group also fires the configureRadioGroup listener, which stores the same
     * value.
     */
    @OnClick(R.id.settings_temperature)
    public void onClickTemperature(View view) {

        boolean selection = !temperatureC.isChecked();
        temperatureC.setChecked(selection);
        temperatureF.setChecked(!selection);
        Log.d("selected", selection + "");
        Remember.putBoolean(RememberKeyReference.KEY_TEMPERATURE_TYPE, selection);
    }

    /**
     * Toggling the switch goes through onCheckedChangeSoundClicked, which saves the new state and
     * updates the label.
     */
    @OnClick(R.id.settings_sound)
    public void onClickSound(View view) {
        soundSw.setChecked(!soundSw.isChecked());
    }

    /**
     * This activity is the navigation listener, so a tap on the up icon reaches onClick and leads
     * to onBackPressed.
     */
    public void configureToolBar() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.Settings);
        toolbar.setNavigationOnClickListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

    }

    public void configureSettings() {
        updateSoundUI();
        updateTemperatureTypeUI();
    }

    public void updateTemperatureTypeUI() {
        // The default is true, so with nothing stored the Celsius button is selected.
        boolean isCelsius = Remember.getBoolean(RememberKeyReference.KEY_TEMPERATURE_TYPE, true);
        temperatureC.setChecked(isCelsius);
        temperatureF.setChecked(!isCelsius);
    }

    public void updateSoundUI() {

        // The default is true, so sound starts enabled until the user turns it off.
        boolean isChecked = Remember.getBoolean(KEY_EXTRA_SOUND, true);
        soundSw.setChecked(isChecked);
    }

    @Override
    public void onClick(View view) {
        onClickNavIcon();
    }

    public void onClickNavIcon() {
        onBackPressed();
    }

    /**
     * Keeps the menu for setToolBarTitle and applies the title at once, so addApps visibility
     * matches the current back stack depth.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        this.menu = menu;
        setToolBarTitle();
        return true;
    }

    /**
     * addApps opens the add-apps fragment in fragment_container. Other items, such as home-up, go
     * to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.addApps) {
            showAppIgnoreAppFragment(R.id.fragment_container);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }


    }
}
