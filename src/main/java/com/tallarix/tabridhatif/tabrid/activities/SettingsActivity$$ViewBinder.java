/*
 * Wires a SettingsActivity's views and listeners. bind looks up each view by resource id in source
 * through the ButterKnife finder, casts it into the matching field of target, and attaches
 * listeners that forward events to the target's handler methods. findRequiredView throws when an
 * id is absent, so the layout must contain every id used here. bind has to run before any of these
 * fields is read, and SettingsActivity calls it right after setContentView. unbind clears only the
 * fields.
 */
package com.tallarix.tabridhatif.tabrid.activities;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tallarix.tabridhatif.tabrid.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settings_toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.settings_toolBar, "field 'toolbar'");
    // The switch both fills soundSw and forwards every checked change to
    // onCheckedChangeSoundClicked, including changes made in code through setChecked.
    view = finder.findRequiredView(source, R.id.settings_sound_switch, "field 'soundSw' and method 'onCheckedChangeSoundClicked'");
    target.soundSw = finder.castView(view, R.id.settings_sound_switch, "field 'soundSw'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChangeSoundClicked(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.settings_temperature_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.settings_temperature_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.settings_temperature_c_rb, "field 'temperatureC'");
    target.temperatureC = finder.castView(view, R.id.settings_temperature_c_rb, "field 'temperatureC'");
    view = finder.findRequiredView(source, R.id.settings_temperature_f_rb, "field 'temperatureF'");
    target.temperatureF = finder.castView(view, R.id.settings_temperature_f_rb, "field 'temperatureF'");
    view = finder.findRequiredView(source, R.id.settings_sound_enable, "field 'soundEnableTv'");
    target.soundEnableTv = finder.castView(view, R.id.settings_sound_enable, "field 'soundEnableTv'");
    // The five rows from here on get click handlers but no field. DebouncingOnClickListener
    // ignores repeat clicks that arrive in quick succession, so a double tap opens a screen once.
    view = finder.findRequiredView(source, R.id.settings_ignoreList, "method 'onClickIgnoreList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickIgnoreList(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.settings_language, "method 'onClickLanguage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickLanguage(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.settings_about, "method 'onClickAbout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickAbout(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.settings_temperature, "method 'onClickTemperature'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickTemperature(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.settings_sound, "method 'onClickSound'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickSound(p0);
        }
      });
  }

  /**
   * Only the six view fields are set to null. The listeners attached in bind stay on their views
   * and still reference target.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.soundSw = null;
    target.radioGroup = null;
    target.temperatureC = null;
    target.temperatureF = null;
    target.soundEnableTv = null;
  }
}
