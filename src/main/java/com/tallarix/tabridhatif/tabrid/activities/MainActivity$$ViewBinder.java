package com.tallarix.tabridhatif.tabrid.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tallarix.tabridhatif.tabrid.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.main_toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.main_temperature, "field 'temperatureTv'");
    target.temperatureTv = finder.castView(view, R.id.main_temperature, "field 'temperatureTv'");
    view = finder.findRequiredView(source, R.id.main_cool_down_btn, "method 'onCoolDownClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCoolDownClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.temperatureTv = null;
  }
}
