/*
 * A cool-down screen that lists running apps, checks those not on the stored ignore list, and
 * kills the background processes of the checked ones when the clear button is pressed. onCreate
 * reads the temperature extra and configureUI starts a scanning animation, builds appItems and
 * sets colours and messages. A weakly held Handler ends the scan after a random delay, or goes
 * straight to the finished overlay when RememberUtils reports clearing is not enabled for the
 * current time. appItems is shared by the adapter callback, the clear action and the back-stack
 * handler, and back navigation returns RESULT_OK only after a clear.
 */
package com.tallarix.tabridhatif.tabrid.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallarix.tabridhatif.tabrid.R;
import com.tallarix.tabridhatif.tabrid.RememberUtils;
import com.tallarix.tabridhatif.tabrid.appsListViewRcv.AppsListAdapter;
import com.tallarix.tabridhatif.tabrid.appsListViewRcv.AppsListWithRemoveEffectAdapter;
import com.tallarix.tabridhatif.tabrid.data.AppItem;
import com.tallarix.tabridhatif.tabrid.data.History;
import com.tallarix.tabridhatif.tabrid.fragment.ClearUpOverFragment;
import com.tallarix.tabridhatif.tabrid.utils.AppUtils;
import com.tallarix.tabridhatif.tabrid.utils.ColorUtil;
import com.tallarix.tabridhatif.tabrid.utils.TemperatureUtils;
import com.tallarix.tabridhatif.tabrid.widget.IconsView;
import com.tallarix.tabridhatif.tabrid.widget.ScanningView;
import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class ClearUpActivity extends BaseAppListActivity implements View.OnClickListener {
    /**
     * Lower bound, in milliseconds, of the random scanning delay computed in displayScanningView.
     */
    public static final int KEY_MIN_SCANNING = 3000;

    public static final int KEY_MAX_SCANNING = 5000;

    /**
     * Message codes understood by HandleScanningTask.
     */
    public static final int UI_HANDLE_DONE_SCANNING = 1001;

    public static final int UI_HANDLE_HIDE_SCANNING = 1002;

    public static final String KEY_EXTRA_TEMPERATURE = "temperature";

    public static final int REQUEST_CODE_CLEAR_UP = 1001;

    /**
     * Rows shown by the adapter, in adapter order; an item's checked flag marks it for killing.
     */
    private List<AppItem> appItems;

    @Bind(R.id.clearUp_apps_rcv)
    RecyclerView appsDetectRcv;

    @Bind(R.id.clearUp_toolBar)
    Toolbar toolbar;

    @Bind(R.id.clearUp_apps_icon)
    IconsView iconsView;

    @Bind(R.id.clearUp_message)
    TextView clearUpMessage;

    @Bind(R.id.clearUp_scan_view)
    ScanningView scanningView;

    @Bind(R.id.clearUp_clear_btn)
    Button clearBtn;

    /**
     * Created with the instance, so scan messages can be queued from configureUI during onCreate.
     */
    private HandleScanningTask handleScanningTask = new HandleScanningTask(this);

    @Bind(R.id.clearUp_temperature)
    TextView temperatureTv;

    @Bind(R.id.clearUp_cpu_status)
    TextView clearUpStatusTv;

    /**
     * Read from the launching intent; it picks colours, the status text, the cool-down message and
     * the history wording.
     */
    private float temperature;

    /**
     * Set only by a clear; onClick reads it to decide the activity result.
     */
    private boolean isCleared;

    private AppsListWithRemoveEffectAdapter adapter;

    /**
     * Copies a checkbox change into appItems and persists it: unchecking adds the package to the
     * ignore list, so later scans start with it unchecked; checking removes it.
     */
    protected AppsListAdapter.AppListAdapterCallBack adapterCallBack = new AppsListAdapter.AppListAdapterCallBack() {
        @Override
        public void onItemCheckChange(boolean isChecked, int position) {
            if (position < appItems.size()) {
                AppItem appItem = appItems.get(position);
                appItem.setChecked(isChecked);
                appItems.set(position, appItem);

                String packageName = appItem.getPackageName();

                if (isChecked) {
                    RememberUtils.removeIgnoreApp(packageName);
                } else {
                    RememberUtils.addIgnoreApp(packageName);
                }

                updateActionBtnUI();
            } else {
                // A position past the end of appItems means the adapter and the list have
                // diverged.
                throw new IllegalArgumentException("Invalid position");
            }

        }
    };

    /**
     * Enables the button when at least one item is checked; with every row unchecked, or an empty
     * list, it stays disabled.
     */
    private void updateActionBtnUI() {
        boolean isEnable = false;
        for (AppItem item : appItems) {
            if (item.isChecked()) {
                isEnable = true;
                break;
            }
        }
        clearBtn.setEnabled(isEnable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detect_screen);
        ButterKnife.bind(this);
        configureToolBar();
        // Falls back to 30.5 when the caller passed no temperature.
        temperature = getIntent().getFloatExtra(KEY_EXTRA_TEMPERATURE, 30.5f);
        isCleared = false;
        configureUI();
    }

    @Override
    protected void onDestroy() {
        // Drops pending scan messages so the handler cannot update views of a destroyed screen.
        handleScanningTask.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * initializeRunningApp must run before the three steps after it, which all read appItems; the
     * scanning view goes first so its delay starts at creation.
     */
    private void configureUI() {
        displayScanningView(true);
        setClearUpBackGround(AppUtils.isTemperatureIsOverHeat(temperature));
        updateTemperatureData();
        initializeRunningApp();
        unSelectIgnoreApps();
        configureAppsDetectedRcv();
        configureCoolDownMsg(AppUtils.isTemperatureIsOverHeat(temperature));
    }

    private void updateTemperatureData() {
        temperatureTv.setText(AppUtils.getTemperatureText(temperature, this));
        clearUpStatusTv.setText(AppUtils.isTemperatureIsOverHeat(temperature) ? getString(R.string.cpu_is_over) : getString(R.string.cpu_is_ok));
    }

    @OnClick(R.id.clearUp_clear_btn)
    public void onClearUpClicked(View view) {
        // killAppSelected reads the checked flags before the loop below collects positions, and
        // positions are gathered in ascending order before removeItems changes the list.
        saveLastTimeClear();
        killAppSelected();
        isCleared = true;
        List<String> appSelected = new ArrayList<>();
        List<Integer> appPositionSelected = new ArrayList<>();
        for (int i = 0; i < appItems.size(); i++) {
            AppItem item = appItems.get(i);
            if (item.isChecked()) {
                appSelected.add(item.getPackageName());
                appPositionSelected.add(i);
            }
        }
        addNewHistory(appPositionSelected.size());
        adapter.removeItems(appPositionSelected);
        showClearUpOver();
        updateToolbarUIWhenOver();
    }

    private void saveLastTimeClear() {
        Calendar calendar = Calendar.getInstance();
        RememberUtils.saveLastTimeClearUp(calendar.getTimeInMillis());
    }

    private void updateToolbarUIWhenOver() {
        // menu is the field assigned in onCreateOptionsMenu; hiding the basket stops the ignore
        // screens from opening after a clear.
        menu.findItem(R.id.basket).setVisible(false);
        toolbar.setBackgroundColor(ColorUtil.getColor(R.color.colorDarkCerulean, this));
    }

    /**
     * Logs how many apps were cleared, for example size 3 fills the message template with 3, with
     * wording chosen by the overheat test.
     */
    private void addNewHistory(int size) {
        Calendar calendar = Calendar.getInstance();
        long time = calendar.getTimeInMillis();
        int stringRs;
        if (TemperatureUtils.isTemperatureIsOverHeat(temperature)) {
            stringRs = R.string.log_history_overheat;
        } else {
            stringRs = R.string.log_history_normal;
        }
        String logMsg = getString(stringRs, size);
        History history = new History(temperature, logMsg, time);
        RememberUtils.addLogHistory(history);
    }

    @Override
    protected void setToolBarTitle() {
        // The back-stack depth picks the state: 0 is the main list with the ignore icon, 1 the
        // ignore list with a plus icon, 2 the add-apps screen with the item hidden.
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        MenuItem item = menu.findItem(R.id.basket);
        item.setVisible(false);
        if (backStackEntryCount == 2) {
            toolbar.setTitle(R.string.add_apps);
        } else if (backStackEntryCount == 1) {
            toolbar.setTitle(R.string.ignore_list);
            item.setVisible(true);
            item.setIcon(R.drawable.icn_plus);
        } else {
            item.setVisible(true);
            item.setIcon(R.drawable.icn_ignore);
            toolbar.setTitle(R.string.cool_down);
        }
    }

    @Override
    protected void actionWhenBackStackChanged() {
        // Ignore-list edits made in the fragments reach the main list only by recomputing checks
        // from storage and redrawing.
        unSelectIgnoreApps();
        adapter.notifyDataSetChanged();
    }

    public void configureToolBar() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.cool_down);
        toolbar.setNavigationOnClickListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0.0f);
    }

    /**
     * Only checked items with a non-empty package name are killed; a null appItems does nothing.
     */
    private void killAppSelected() {
        if (appItems != null) {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            for (AppItem item : appItems) {
                if (item.isChecked()) {
                    String packageName = item.getPackageName();
                    if (!TextUtils.isEmpty(packageName)) {
                        am.killBackgroundProcesses(packageName);
                    }
                }
            }
        }
    }

    private void initializeRunningApp() {
        List<String> runningApps;
        // From Lollipop on, running processes are filtered against installed apps; older releases
        // read package names from the task list instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<String> appsInstalled = AppUtils.queryAppsInstalled(this);
            runningApps = getRunningApplication(appsInstalled);
        } else
            runningApps = getRunningApplication();


        appItems = AppUtils.generateAppsList(this, runningApps, true);
    }

    /**
     * Despite the name, every item is first checked, then any whose package appears in the stored
     * ignore list is unchecked.
     */
    private void unSelectIgnoreApps() {
        if (appItems != null) {
            for (AppItem item : appItems) {
                item.setChecked(true);
            }

            List<String> ignoreApps = RememberUtils.getIgnoreAppsList();

            if (ignoreApps != null) {
                for (AppItem item : appItems) {
                    for (String packageName : ignoreApps) {
                        if (packageName.equals(item.getPackageName()))
                            item.setChecked(false);
                    }
                }
            }
        }
    }

    private void configureAppsDetectedRcv() {
        adapter = new AppsListWithRemoveEffectAdapter(appItems, adapterCallBack, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        appsDetectRcv.setLayoutManager(manager);
        appsDetectRcv.setAdapter(adapter);
    }

    public List<String> getRunningApplication() {
        List<String> runningApps = new ArrayList<>();
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every task the platform will report.
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(Integer.MAX_VALUE);
        for (int ii = 0; ii < runningTaskInfo.size(); ii++) {
            // short string has the form "{package/class}"
            String taskName = runningTaskInfo.get(ii).baseActivity.toShortString();
            // For a short string "{pkg/cls}", the slash index bounds substring(1, index), which
            // yields "pkg"; strings without a slash are skipped.
            int lastIndex = taskName.indexOf("/");
            if (-1 != lastIndex) {
                taskName = taskName.substring(1, lastIndex);
                runningApps.add(taskName);
            }
        }
        return runningApps;
    }

    /**
     * Keeps only processes whose name exactly matches an installed package, so a process such as
     * "pkg:remote" is left out.
     */
    public List<String> getRunningApplication(List<String> appsInstalled) {
        List<String> runningApps = new ArrayList<>();
        List<AndroidAppProcess> processes = AndroidProcesses.getRunningAppProcesses();
        for (AndroidAppProcess process : processes) {
            if (appsInstalled.contains(process.name)) {
                runningApps.add(process.name);
            }
        }
        return runningApps;
    }

    private void showClearUpOver() {
        // The overlay is added without a back-stack entry, so setToolBarTitle's depth counts are
        // unaffected; commitAllowingStateLoss lets the handler add it even after state has been
        // saved.
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            ClearUpOverFragment fragment = ClearUpOverFragment.newInstance();
            manager.beginTransaction().add(R.id.clearUp_fragment, fragment, ClearUpOverFragment.TAG).commitAllowingStateLoss();
        } else {
            throw new IllegalArgumentException("Fragment manager not support");
        }
    }

    /**
     * Shows the icons of at most the first five apps, skipping any whose package cannot be found,
     * while the message still reports the full count.
     */
    private void configureCoolDownMsg(boolean isOverHeat) {
        if (appItems != null) {
            List<Drawable> icons = new ArrayList<>();
            PackageManager manager = getPackageManager();
            for (int i = 0; i < appItems.size(); i++) {
                AppItem item = appItems.get(i);
                if (i == 5)
                    break;
                try {
                    Drawable icon = manager.getApplicationIcon(item.getPackageName());
                    if (icon != null) {
                        icons.add(icon);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            iconsView.setBitmapsIcons(icons);
            int stringRs = isOverHeat ? R.string.msg_overheated : R.string.msg_cool_down;
            clearUpMessage.setText(getString(stringRs, appItems.size()));
        }

    }

    private void setClearUpBackGround(boolean isOverHeat) {
        int color = ColorUtil.getColor(isOverHeat ? R.color.colorValencia : R.color.colorDarkCerulean, this);
        toolbar.setBackgroundColor(color);
        temperatureTv.setBackgroundColor(color);
        clearUpStatusTv.setBackgroundColor(color);
    }

    /**
     * Toolbar navigation; without a clear no result is set, so the caller sees the default
     * cancelled result.
     */
    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        if (isCleared) {
            setResult(Activity.RESULT_OK, data);
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_backet, menu);
        this.menu = menu;
        // setToolBarTitle reads the menu field, so it must run after the assignment above.
        setToolBarTitle();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean rs;
        // At depth 0 the basket opens the ignore list; deeper, it opens the add-apps screen.
        if (item.getItemId() == R.id.basket) {
            int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
            if (backStackEntryCount == 0) {
                showIgnoreAppsFragment(R.id.clearUp_fragment);
            } else {
                showAppIgnoreAppFragment(R.id.clearUp_fragment);
            }
            rs = true;
        } else
            rs = super.onOptionsItemSelected(item);
        return rs;
    }

    public void displayScanningView(boolean isShow) {
        if (isShow) {
            scanningView.setVisibility(View.VISIBLE);
            scanningView.enableScanning(true);

            Random random = new Random();
            random.setSeed(System.currentTimeMillis());
            // nextInt(3000) returns 0 to 2999, so the delay falls between 3000 and 5999 ms.
            int time = random.nextInt(KEY_MIN_SCANNING) + KEY_MIN_SCANNING;
            handleScanningTask.sendEmptyMessageDelayed(UI_HANDLE_DONE_SCANNING, time);

        } else {
            scanningView.enableScanning(false);
            scanningView.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the activity weakly so queued messages do not keep a finished activity alive; a
     * cleared reference makes the message a no-op.
     */
    private static class HandleScanningTask extends Handler {
        private WeakReference<ClearUpActivity> activityRef;

        public HandleScanningTask(ClearUpActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ClearUpActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case UI_HANDLE_DONE_SCANNING:
                        Calendar calendar = Calendar.getInstance();
                        // When clearing is not enabled, the finished overlay is shown and the scan
                        // is hidden 200 ms later; returning here skips the fall-through below.
                        if (!RememberUtils.isEnableToClearUp(calendar.getTimeInMillis())) {
                            activity.showClearUpOver();
                            activity.updateToolbarUIWhenOver();
                            sendEmptyMessageDelayed(UI_HANDLE_HIDE_SCANNING, 200);
                            return;
                        }
                    // A DONE message falls through to here when clearing is enabled, hiding the
                    // scan at once.
                    case UI_HANDLE_HIDE_SCANNING:
                        activity.displayScanningView(false);
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        }
    }
}
