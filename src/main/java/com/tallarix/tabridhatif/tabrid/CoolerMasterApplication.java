/*
 * Starts the Remember store at launch, named by the package, before other code reads it.
 */
package com.tallarix.tabridhatif.tabrid;

import android.app.Application;

import com.tumblr.remember.Remember;

public class CoolerMasterApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Remember.init(this,getPackageName());
    }
}
