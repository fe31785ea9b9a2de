/*
 * Shows stored history entries in a list, with a button that clears them. onCreateView binds the
 * views, loads the history from storage, builds the adapter over it and sets which views are
 * visible. If there are entries, the list and its button show; if not, the "no log" text and icon
 * show. Clearing empties the adapter and the stored history, then re-runs the visibility check.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallarix.tabridhatif.tabrid.R;
import com.tallarix.tabridhatif.tabrid.RememberUtils;
import com.tallarix.tabridhatif.tabrid.data.History;
import com.tallarix.tabridhatif.tabrid.historyPackageRcv.HistoryAdapter;

import java.util.List;

public class LogFragment extends Fragment {
    public static final String TAG = LogFragment.class.getName();

    @Bind(R.id.log_rcv) RecyclerView historyRcv;
    @Bind(R.id.log_no_available) TextView noAvailableTv;
    @Bind(R.id.log_btn) Button emptyBtn;
    @Bind(R.id.log_btn_bg) View emptyBtnBg;
    @Bind(R.id.log_no_available_ic) ImageView noAvailableIc;

    /**
     * Loaded once per view creation; may be null when storage returns nothing, which displayLogUI
     * treats as empty.
     */
    private List<History> histories;
    private HistoryAdapter historyAdapter;

    public static LogFragment newInstance() {
        return new LogFragment();
    }

    public LogFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.log_history_screen, container, false);
        ButterKnife.bind(this, view);
        // Order matters: the history must be loaded before the adapter is built and before
        // displayLogUI reads it.
        initializeHistory();
        configureAppsRcv();
        displayLogUI();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are bound again, so a unit changed in Settings shows on return.
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initializeHistory() {
        histories = RememberUtils.getLogHistory();
    }

    private void configureAppsRcv() {
        historyAdapter = new HistoryAdapter(histories);
        // The application context is used so the layout manager holds no reference to the
        // activity.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity().getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        historyRcv.setLayoutManager(manager);
        historyRcv.setAdapter(historyAdapter);
        historyRcv.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * The adapter is emptied before storage so the visible list and the saved history are cleared
     * together.
     */
    @OnClick(R.id.log_btn) public void onEmptyLogClicked(View view) {
        historyAdapter.removeAllItem();
        RememberUtils.emptyHistory();
        displayLogUI();
    }

    private void displayLogUI() {
        // Null or empty shows the placeholder text and icon and hides the list, button and button
        // background; otherwise the reverse.
        if (histories == null || histories.size() == 0) {
            noAvailableTv.setVisibility(View.VISIBLE);
            noAvailableIc.setVisibility(View.VISIBLE);
            historyRcv.setVisibility(View.GONE);
            emptyBtn.setVisibility(View.GONE);
            emptyBtnBg.setVisibility(View.GONE);
        } else {
            noAvailableTv.setVisibility(View.GONE);
            noAvailableIc.setVisibility(View.GONE);
            historyRcv.setVisibility(View.VISIBLE);
            emptyBtn.setVisibility(View.VISIBLE);
            emptyBtnBg.setVisibility(View.VISIBLE);
        }
    }

}
