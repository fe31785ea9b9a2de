/*
 * Connects the views of a ClearUpActivity layout to that activity's fields and routes clear-button
 * clicks to its onClearUpClicked method. bind runs once per setup and resolves each view by id;
 * unbind drops every reference it set.
 */
package com.tallarix.tabridhatif.tabrid.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tallarix.tabridhatif.tabrid.R;

public class ClearUpActivity$$ViewBinder<T extends ClearUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error ButterKnife raises when a required view is
    // missing from the layout, so a renamed or deleted id fails here rather than later with a null
    // field.
    view = finder.findRequiredView(source, R.id.clearUp_apps_rcv, "field 'appsDetectRcv'");
    target.appsDetectRcv = finder.castView(view, R.id.clearUp_apps_rcv, "field 'appsDetectRcv'");
    view = finder.findRequiredView(source, R.id.clearUp_toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.clearUp_toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.clearUp_apps_icon, "field 'iconsView'");
    target.iconsView = finder.castView(view, R.id.clearUp_apps_icon, "field 'iconsView'");
    view = finder.findRequiredView(source, R.id.clearUp_message, "field 'clearUpMessage'");
    target.clearUpMessage = finder.castView(view, R.id.clearUp_message, "field 'clearUpMessage'");
    view = finder.findRequiredView(source, R.id.clearUp_scan_view, "field 'scanningView'");
    target.scanningView = finder.castView(view, R.id.clearUp_scan_view, "field 'scanningView'");
    // This one view serves both as a field and as a click target, which is why its lookup message
    // names both.
    view = finder.findRequiredView(source, R.id.clearUp_clear_btn, "field 'clearBtn' and method 'onClearUpClicked'");
    target.clearBtn = finder.castView(view, R.id.clearUp_clear_btn, "field 'clearBtn'");
    // The debouncing listener ignores a click that arrives while a previous one is still being
    // handled, so rapid taps do not run the clear action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClearUpClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clearUp_temperature, "field 'temperatureTv'");
    target.temperatureTv = finder.castView(view, R.id.clearUp_temperature, "field 'temperatureTv'");
    view = finder.findRequiredView(source, R.id.clearUp_cpu_status, "field 'clearUpStatusTv'");
    target.clearUpStatusTv = finder.castView(view, R.id.clearUp_cpu_status, "field 'clearUpStatusTv'");
  }

  /**
   * Nulling the fields stops the activity from holding views after unbind; any access afterwards
   * sees null.
   */
  @Override public void unbind(T target) {
    target.appsDetectRcv = null;
    target.toolbar = null;
    target.iconsView = null;
    target.clearUpMessage = null;
    target.scanningView = null;
    target.clearBtn = null;
    target.temperatureTv = null;
    target.clearUpStatusTv = null;
  }
}
