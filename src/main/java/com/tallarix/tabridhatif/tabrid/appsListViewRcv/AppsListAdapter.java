/*
 * RecyclerView adapter that shows AppItem rows, each with a name, an icon looked up in
 * PackageManager and a checkbox. It holds the list it receives by reference, so removals here also
 * change the caller's list. Holders report checkbox changes with the row position taken from the
 * checkbox tag, and holderCallBack forwards them to the AppListAdapterCallBack. removeItems
 * deletes many positions at once, grouping consecutive ones into range removals so that
 * RecyclerView receives one notification per run.
 */
package com.tallarix.tabridhatif.tabrid.appsListViewRcv;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallarix.tabridhatif.tabrid.R;
import com.tallarix.tabridhatif.tabrid.data.AppItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AppsListAdapter extends RecyclerView.Adapter<AppsListViewHolder> {

    private AppListAdapterCallBack mCallBack;
    private PackageManager manager;

    /**
     * This is the same list object passed to the constructor, not a copy, and subclasses read it
     * directly.
     */
    protected List<AppItem> appList;

    public AppsListAdapter(List<AppItem> listAppItem, AppListAdapterCallBack callBack, Context context) {
        this.appList = listAppItem;
        this.mCallBack = callBack;
        this.manager = context.getPackageManager();
    }

    public interface AppListAdapterCallBack {
        public void onItemCheckChange(boolean isChecked, int position);
    }

    /**
     * One instance of this callback is handed to every holder. If the adapter was built with a
     * null callback, check changes are dropped.
     */
    protected AppsListViewHolder.AppListViewHolderCallBack holderCallBack = new AppsListViewHolder.AppListViewHolderCallBack() {
        @Override
        public void onCheckChangeAppItem(boolean isChecked, int position) {
            if (mCallBack != null) {
                mCallBack.onItemCheckChange(isChecked, position);
            }
        }
    };

    @Override
    public AppsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_view_holder, parent, false);
        return new AppsListViewHolder(view, holderCallBack);
    }

    @Override
    public void onBindViewHolder(AppsListViewHolder holder, int position) {
        // Nothing is bound for a null holder, a null list or a position at or past the end of the
        // list.
        if (holder != null && appList != null && position < appList.size()) {
            AppItem appItem = appList.get(position);
            holder.appNameTv.setText(appItem.getAppName());
            try {
                // A package that is not installed gets the default icon, not a recycled row's.
                holder.iconIv.setImageDrawable(manager.getApplicationIcon(appItem.getPackageName()));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                holder.iconIv.setImageDrawable(manager.getDefaultActivityIcon());
            }
            // The tag is set before setChecked because the holder's listener may fire during
            // setChecked on a recycled checkbox. It then reports this row's position and the
            // item's own checked value.
            holder.appCb.setTag(R.id.tag_position, position);
            holder.appCb.setChecked(appItem.isChecked());
        }

    }

    @Override
    public int getItemCount() {
        return appList == null ? 0 : appList.size();
    }

    /**
     * Positions at or past the list size are ignored.
     */
    public void removeItem(int position) {
        if (position < appList.size()) {
            appList.remove(position);
            notifyItemRemoved(position);
        }

    }

    /**
     * Removes the items at the given positions, sorting the positions in descending order first.
     */
    public void removeItems(List<Integer> positions) {
        // Sorting in descending order means removing one position never shifts another pending
        // position. The caller's positions list is sorted and emptied in place.
        Collections.sort(positions, new Comparator<Integer>() {
            @Override
            public int compare(Integer lhs, Integer rhs) {
                return rhs - lhs;
            }
        });
        // Work from the end of the list
        while (!positions.isEmpty()) {
            if (positions.size() == 1) {
                removeItem(positions.get(0));
                positions.remove(0);
            } else {
                //Check if item coming in linear/sequential order
                int count = 1;
                // Counts a run of consecutive descending positions. For [7,6,5,2], count reaches
                // 3, so removeRange(5,3) removes 5, 6 and 7 in one call, and 2 is removed alone on
                // the next pass.
                while (positions.size() > count
                        && positions.get(count).equals(positions.get(count - 1) - 1)) {
                    ++count;
                }

                if (count == 1) {
                    //remove single item
                    removeItem(positions.get(0));
                } else {
                    //remove range items
                    removeRange(positions.get(count - 1), count);
                }

                for (int i = 0; i < count; ++i) {
                    positions.remove(0);
                }
            }
        }
    }

    /**
     * Removing at positionStart repeatedly takes successive items, because each removal shifts the
     * rest of the list down by one.
     */
    private void removeRange(int positionStart, int itemCount) {
        for (int i = 0; i < itemCount; ++i) {
            appList.remove(positionStart);
        }
        notifyItemRangeRemoved(positionStart, itemCount);
    }
}
