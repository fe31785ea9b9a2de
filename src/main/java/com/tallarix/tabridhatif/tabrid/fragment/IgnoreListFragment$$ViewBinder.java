/*
 * Adds the help message view to the base list binding. The base fields and click wiring are bound
 * first, then helpTv; unbind clears both in the same order.
 */
package com.tallarix.tabridhatif.tabrid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tallarix.tabridhatif.tabrid.R;

public class IgnoreListFragment$$ViewBinder<T extends IgnoreListFragment> extends BaseAppListFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.app_list_help_msg, "field 'helpTv'");
    target.helpTv = finder.castView(view, R.id.app_list_help_msg, "field 'helpTv'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.helpTv = null;
  }
}
