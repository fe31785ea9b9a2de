/*
 * Lists installed apps that are not yet in the stored ignore list and lets the user check some and
 * add them. It fills the base class hooks: initializeAppList builds the rows from installed
 * packages minus stored ones, and configureUI sets the prompt and button text. onActionBtnClicked
 * saves the checked packages, then drops their rows and refreshes the button and title.
 * updateTitle swaps the prompt for a selected count.
 */
package com.tallarix.tabridhatif.tabrid.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tallarix.tabridhatif.tabrid.R;
import com.tallarix.tabridhatif.tabrid.RememberUtils;
import com.tallarix.tabridhatif.tabrid.data.AppItem;
import com.tallarix.tabridhatif.tabrid.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AddIgnoreListFragment extends BaseAppListFragment {
    public static final String TAG = AddIgnoreListFragment.class.getName();

    public static AddIgnoreListFragment newInstance() {
        return new AddIgnoreListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onActionBtnClicked() {
        // Packages and their positions come from one pass, so the saved names and the removed rows
        // refer to the same items.
        List<String> appSelected = new ArrayList<>();
        List<Integer> appPositionSelected = new ArrayList<>();
        for (int i = 0; i < appList.size(); i++) {
            AppItem item = appList.get(i);
            if (item.isChecked()) {
                appSelected.add(item.getPackageName());
                appPositionSelected.add(i);
            }
        }
        // Storage is updated before the rows are removed, while appList still holds the checked
        // items.
        RememberUtils.addIgnoreApps(appSelected);
        adapter.removeItems(appPositionSelected);
        updateActionBtnUI();
        updateTitle();
    }

    @Override
    protected void configureUI() {
        title.setText(R.string.choose_apps_to_add);
        actionListBtn.setText(R.string.add);
    }

    @Override
    protected void initializeAppList() {
        Context context = getActivity().getApplicationContext();
        List<String> appsInstalled = AppUtils.queryAppsInstalled(context);

        // A null stored list is treated as empty, so every installed app stays listed.
        List<String> appIgnoreList = RememberUtils.getIgnoreAppsList();
        if (appIgnoreList != null) {
            // prevent excluded app to be displayed
            appsInstalled.removeAll(appIgnoreList);
        }

        appList = AppUtils.generateAppsList(context, appsInstalled, false);
    }

    @Override
    protected void updateTitle() {
        // With 0 rows checked the add prompt shows; with 3 checked, apps_selected is formatted
        // with 3.
        String titleText = getListItemSelected() == 0 ? getString(R.string.choose_apps_to_add) : getString(R.string.apps_selected, getListItemSelected());
        title.setText(titleText);
    }

    @Override
    protected void displayNoteMsg() {
        //do nothing
    }
}
