/*
 * Binds the five views of the log screen into LogFragment's fields: the list, the "no log" text
 * and icon, the clear button and its background. Taps on the clear button reach onEmptyLogClicked
 * through a debouncing listener. emptyBtnBg is kept as a plain View with no cast, since only its
 * visibility is used. unbind nulls all five fields.
 */
package com.tallarix.tabridhatif.tabrid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tallarix.tabridhatif.tabrid.R;

public class LogFragment$$ViewBinder<T extends LogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.log_rcv, "field 'historyRcv'");
    target.historyRcv = finder.castView(view, R.id.log_rcv, "field 'historyRcv'");
    view = finder.findRequiredView(source, R.id.log_no_available, "field 'noAvailableTv'");
    target.noAvailableTv = finder.castView(view, R.id.log_no_available, "field 'noAvailableTv'");
    view = finder.findRequiredView(source, R.id.log_btn, "field 'emptyBtn' and method 'onEmptyLogClicked'");
    target.emptyBtn = finder.castView(view, R.id.log_btn, "field 'emptyBtn'");
    // Drops rapid repeat taps, so one press clears the log once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEmptyLogClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.log_btn_bg, "field 'emptyBtnBg'");
    target.emptyBtnBg = view;
    view = finder.findRequiredView(source, R.id.log_no_available_ic, "field 'noAvailableIc'");
    target.noAvailableIc = finder.castView(view, R.id.log_no_available_ic, "field 'noAvailableIc'");
  }

  @Override public void unbind(T target) {
    target.historyRcv = null;
    target.noAvailableTv = null;
    target.emptyBtn = null;
    target.emptyBtnBg = null;
    target.noAvailableIc = null;
  }
}
