/*
 * ButterKnife binder that finds the row's three TextViews by id in the source and stores them in
 * the holder's public fields; unbind clears them again.
 */
package com.tallarix.tabridhatif.tabrid.historyPackageRcv;

import android.view.View;

import butterknife.ButterKnife;

import com.tallarix.tabridhatif.tabrid.R;

public class HistoryItemViewHolder$$ViewBinder<T extends HistoryItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the row
    // layout.
    view = finder.findRequiredView(source, R.id.item_history_temperature, "field 'temperatureTv'");
    target.temperatureTv = finder.castView(view, R.id.item_history_temperature, "field 'temperatureTv'");
    view = finder.findRequiredView(source, R.id.item_history_message, "field 'messageTv'");
    target.messageTv = finder.castView(view, R.id.item_history_message, "field 'messageTv'");
    view = finder.findRequiredView(source, R.id.item_history_time, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.item_history_time, "field 'timeTv'");
  }

  /**
   * Nulling the fields lets the holder drop its references to the views.
   */
  @Override public void unbind(T target) {
    target.temperatureTv = null;
    target.messageTv = null;
    target.timeTv = null;
  }
}
