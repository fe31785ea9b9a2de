/*
 * Adapter variant that creates AppsListViewHolderWithEffect rows, so unchecked apps show the
 * disable overlay. It shares the list, the callback and the removal logic with AppsListAdapter.
 */
package com.tallarix.tabridhatif.tabrid.appsListViewRcv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallarix.tabridhatif.tabrid.R;
import com.tallarix.tabridhatif.tabrid.data.AppItem;

import java.util.List;

public class AppsListWithRemoveEffectAdapter extends AppsListAdapter {

    public AppsListWithRemoveEffectAdapter(List<AppItem> listAppItem, AppListAdapterCallBack callBack, Context context) {
        super(listAppItem, callBack, context);
    }

    @Override
    public AppsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_view_holder, parent, false);
        return new AppsListViewHolderWithEffect(view, holderCallBack);
    }

    /**
     * Sets the overlay directly after binding. setChecked fires the listener only when the
     * checkbox state actually changes, so a fresh holder whose state stays the same would
     * otherwise keep the layout's default overlay.
     */
    @Override
    public void onBindViewHolder(AppsListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppItem appItem = appList.get(position);
        holder.appDisableBg.setVisibility((appItem.isChecked()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns zero for a null list, the same as the inherited count.
     */
    @Override
    public int getItemCount() {
        return appList == null ? 0 : appList.size();
    }

}
