/*
 * Looks up the app list's RecyclerView, title and action button in the layout and stores them in
 * the fragment's fields. It also routes button clicks to onActionClicked through a debouncing
 * listener. findRequiredView fails if an id is missing from the layout. unbind nulls the same
 * three fields so the fragment keeps no view references after teardown.
 */
package com.tallarix.tabridhatif.tabrid.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tallarix.tabridhatif.tabrid.R;

public class BaseAppListFragment$$ViewBinder<T extends BaseAppListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_list_rcv, "field 'appListRcv'");
    target.appListRcv = finder.castView(view, R.id.app_list_rcv, "field 'appListRcv'");
    view = finder.findRequiredView(source, R.id.app_list_title, "field 'title'");
    target.title = finder.castView(view, R.id.app_list_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.app_list_action_btn, "field 'actionListBtn' and method 'onActionClicked'");
    target.actionListBtn = finder.castView(view, R.id.app_list_action_btn, "field 'actionListBtn'");
    // The debouncing listener drops rapid repeat taps, so one press triggers the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.appListRcv = null;
    target.title = null;
    target.actionListBtn = null;
  }
}
