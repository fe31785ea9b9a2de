/*
 * Adapter that shows History records in a RecyclerView: each row is inflated from item_log_history
 * into a HistoryItemViewHolder, and onBindViewHolder fills its three TextViews with the
 * temperature, message and relative time. The adapter keeps the caller's list object itself, so
 * removeAllItem empties that same list.
 */
package com.tallarix.tabridhatif.tabrid.historyPackageRcv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallarix.tabridhatif.tabrid.R;
import com.tallarix.tabridhatif.tabrid.data.History;
import com.tallarix.tabridhatif.tabrid.utils.AppUtils;
import com.tallarix.tabridhatif.tabrid.utils.TemperatureUtils;
import com.tallarix.tabridhatif.tabrid.utils.TimeFormatUtils;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryItemViewHolder> {

    List<History> histories;

    public HistoryAdapter(List<History> histories){
        this.histories = histories;
    }

    @Override
    public HistoryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_log_history, parent, false);
        return new HistoryItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryItemViewHolder holder, int position) {
        // Binding is skipped for a null holder or list, or for a position past the end, which
        // leaves the row showing whatever it held before.
        if (holder != null && histories != null && position < histories.size()){
            History history = histories.get(position);
            Context context = holder.messageTv.getContext();
            float temperatureC = history.getTemperatureC();
            float temperatureDisplay = AppUtils.getTemperatureDisplay(temperatureC);
            TextView temperatureTv = holder.temperatureTv;
            // The float is joined by plain string concatenation, with no rounding: 37 °C with
            // Fahrenheit chosen becomes about 98.6 before the degree string.
            temperatureTv.setText(temperatureDisplay + context.getString(R.string.degree));
            // The background depends on the Celsius value only, and exactly 36 °C stays grey
            // because this check is strict.
            temperatureTv.setBackgroundResource(TemperatureUtils.isTemperatureIsOverHeat(temperatureC)
                ? R.drawable.bg_fill_red_rounded : R.drawable.bg_fill_grey_rounded);
            holder.messageTv.setText(history.getMessage());
            holder.timeTv.setText(TimeFormatUtils
                    .convertTimeLineFromDate(history.getTimeInMilliSeconds(), context));
        }
    }

    @Override
    public int getItemCount() {
        return histories == null ? 0 : histories.size();
    }

    /**
     * Removes from the front one item at a time and notifies each removal so the view animates it;
     * the list must not be null here.
     */
    public void removeAllItem() {
        while (!histories.isEmpty()) {
            histories.remove(0);
            notifyItemRemoved(0);
        }
    }
}
