/*
 * Holds one row of an app list: display name, package name, and a checked flag. The list fragments
 * set the flag when a row is toggled and read it to collect selected packages.
 */
package com.tallarix.tabridhatif.tabrid.data;

public class AppItem {
    private String mAppName;
    /**
     * Mutable so a row's check state can change without building a new item.
     */
    private boolean mIsChecked;
    private String mPackageName;

    public AppItem(String appName, boolean isChecked, String packageName) {
        this.mAppName = appName;
        this.mIsChecked = isChecked;
        this.mPackageName = packageName;
    }

    public String getAppName() {
        return mAppName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }

    public void setAppName(String appName) {
        this.mAppName = appName;
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void setChecked(boolean isChecked) {
        this.mIsChecked = isChecked;
    }
}
