/*
 * Fills the activity's title text view and toolbar fields by view id from its layout, failing with
 * the quoted field name when a view is missing. On unbind it clears both fields so they no longer
 * hold the views.
 */
package com.tallarix.tabridhatif.tabrid.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tallarix.tabridhatif.tabrid.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.about_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.about_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.about_toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.about_toolBar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.toolbar = null;
  }
}
