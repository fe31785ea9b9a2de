/*
 * Row holder for the history list: its constructor has ButterKnife fill the three public TextViews
 * from the row view, and HistoryAdapter then writes to them directly.
 */
package com.tallarix.tabridhatif.tabrid.historyPackageRcv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tallarix.tabridhatif.tabrid.R;

public class HistoryItemViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.item_history_message) public TextView messageTv;
    @Bind(R.id.item_history_temperature) public TextView temperatureTv;
    @Bind(R.id.item_history_time) public TextView timeTv;

    public HistoryItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
