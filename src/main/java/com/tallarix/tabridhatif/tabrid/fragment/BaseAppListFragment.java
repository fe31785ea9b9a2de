/*
 * Shared base for screens that show a checkable list of apps with one action button. onCreateView
 * inflates and binds the layout, asks the subclass to fill appList, builds the adapter over it,
 * and then shows any note. onResume lets the subclass set the title and button text. Toggling a
 * row updates its item in appList through the adapter callback, then refreshes the button state,
 * title and note. Subclasses must set appList in initializeAppList, because the adapter, the
 * counters and the callback all read it.
 */
package com.tallarix.tabridhatif.tabrid.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallarix.tabridhatif.tabrid.R;
import com.tallarix.tabridhatif.tabrid.appsListViewRcv.AppsListAdapter;
import com.tallarix.tabridhatif.tabrid.data.AppItem;

import java.util.List;

public abstract class BaseAppListFragment extends Fragment {
    public static final String KEY_EXTRA_ICON_SIZE = "iconSize";

    /**
     * Set by the subclass in initializeAppList and handed to the adapter in configureAppsRcv.
     */
    protected List<AppItem> appList;

    protected AppsListAdapter adapter;

    @Bind(R.id.app_list_rcv) protected RecyclerView appListRcv;
    @Bind(R.id.app_list_title) TextView title;
    @Bind(R.id.app_list_action_btn) Button actionListBtn;

    /**
     * The adapter calls this with the row position. The item's flag is updated first, so the
     * button, title and note refresh from the new state.
     */
    protected AppsListAdapter.AppListAdapterCallBack adapterCallBack = new AppsListAdapter.AppListAdapterCallBack() {
        @Override
        public void onItemCheckChange(boolean isChecked, int position) {
            // Store the new check state of the item
            if (position >= appList.size()) throw new IllegalArgumentException("Invalid position");
            AppItem item = appList.get(position);
            item.setChecked(isChecked);
            appList.set(position, item);

            updateActionBtnUI();
            updateTitle();
            displayNoteMsg();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.list_app_fragment, container, false);
        ButterKnife.bind(this, root);
        // Must run before configureAppsRcv, which passes appList to the adapter.
        initializeAppList();

        configureAppsRcv();
        displayNoteMsg();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after the views are bound, so the subclass texts are reapplied
        // each time the screen returns.
        configureUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Forwards the bound click to the subclass action.
     */
    @OnClick(R.id.app_list_action_btn) public void onActionClicked(View btn) {
        onActionBtnClicked();
    }

    protected abstract void onActionBtnClicked();
    protected abstract void configureUI();
    protected abstract void initializeAppList();
    protected abstract void updateTitle();
    protected abstract void displayNoteMsg();

    private void configureAppsRcv() {
        adapter = new AppsListAdapter(appList, adapterCallBack, getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity().getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        appListRcv.setLayoutManager(manager);
        appListRcv.setAdapter(adapter);
        appListRcv.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Returns 0 for a null list; with 2 of 5 rows checked it returns 2.
     */
    protected int getListItemSelected() {
        int select = 0;
        if (appList == null) {
            return select;
        }
        for (AppItem item : appList) {
            if (item.isChecked())
                select++;
        }
        return select;
    }


    /**
     * Enables the button as soon as one checked row is found and disables it when none are
     * checked.
     */
    protected void updateActionBtnUI() {
        boolean isEnable = false;
        for (AppItem item : appList) {
            if (item.isChecked()) {
                isEnable = true;
                break;
            }
        }
        actionListBtn.setEnabled(isEnable);
    }

}
