/*
 * Shows the apps currently in the stored ignore list and lets the user check some and remove them
 * from it. Removal deletes the checked packages from storage, drops their rows and redraws the
 * list. It then refreshes the button, title and help message. When the list is null or empty, the
 * help message replaces the title.
 */
package com.tallarix.tabridhatif.tabrid.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.tallarix.tabridhatif.tabrid.R;
import com.tallarix.tabridhatif.tabrid.RememberUtils;
import com.tallarix.tabridhatif.tabrid.data.AppItem;
import com.tallarix.tabridhatif.tabrid.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class IgnoreListFragment extends BaseAppListFragment {
    public static final String TAG = IgnoreListFragment.class.getName();

    @Bind(R.id.app_list_help_msg) TextView helpTv;

    public static IgnoreListFragment newInstance() {
        return new IgnoreListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void configureUI() {
        title.setText(R.string.choose_apps_to_remove);
        actionListBtn.setText(R.string.remove);
    }

    @Override
    protected void onActionBtnClicked() {
        // Packages and positions are gathered together so storage and the visible rows change for
        // the same items.
        List<String> appSelected = new ArrayList<>();
        List<Integer> appPositionSelected = new ArrayList<>();
        for (int i = 0; i < appList.size(); i++) {
            AppItem item = appList.get(i);
            if (item.isChecked()) {
                appSelected.add(item.getPackageName());
                appPositionSelected.add(i);
            }
        }
        RememberUtils.removeIgnoreApps(appSelected);
        adapter.removeItems(appPositionSelected);
        // Redraws every row after the removal so the remaining rows are rebound.
        adapter.notifyDataSetChanged();
        updateActionBtnUI();
        updateTitle();
        // Rechecks emptiness so the help message appears once the last app is removed.
        displayNoteMsg();
    }

    @Override
    public void displayNoteMsg() {
        // Treats a null list like an empty one.
        if (appList == null || appList.size() == 0) {
            helpTv.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
        } else {
            helpTv.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initializeAppList() {
        List<String> ignoreApps = RememberUtils.getIgnoreAppsList();
        // If nothing is stored, appList is not assigned here and stays null.
        if (ignoreApps != null) {
            appList = AppUtils.generateAppsList(getActivity(), ignoreApps, false);
        }
    }

    @Override
    protected void updateTitle() {
        // With 0 rows checked the remove prompt shows; with 2 checked, apps_selected is formatted
        // with 2.
        String titleText = getListItemSelected() == 0 ? getString(R.string.choose_apps_to_remove) : getString(R.string.apps_selected, getListItemSelected());
        title.setText(titleText);
    }
}
