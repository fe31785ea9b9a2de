/*
 * Fills the four view fields of an AppsListViewHolder from its item view and makes a click on
 * item_root call onRootViewClicked. bind throws if any id is missing from the item layout. unbind
 * clears only the fields.
 */
package com.tallarix.tabridhatif.tabrid.appsListViewRcv;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tallarix.tabridhatif.tabrid.R;

public class AppsListViewHolder$$ViewBinder<T extends AppsListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_name, "field 'appNameTv'");
    target.appNameTv = finder.castView(view, R.id.app_name, "field 'appNameTv'");
    view = finder.findRequiredView(source, R.id.app_icon, "field 'iconIv'");
    target.iconIv = finder.castView(view, R.id.app_icon, "field 'iconIv'");
    view = finder.findRequiredView(source, R.id.app_checkbox, "field 'appCb'");
    target.appCb = finder.castView(view, R.id.app_checkbox, "field 'appCb'");
    // appDisableBg is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.app_disable_bg, "field 'appDisableBg'");
    target.appDisableBg = view;
    // item_root has a handler but no field; a click on it toggles the row's checkbox.
    view = finder.findRequiredView(source, R.id.item_root, "method 'onRootViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onRootViewClicked(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.appNameTv = null;
    target.iconIv = null;
    target.appCb = null;
    target.appDisableBg = null;
  }
}
