/*
 * Shows the help layout; the activity has no behaviour beyond inflating it at creation.
 */
package com.tallarix.tabridhatif.tabrid.activities;

import android.app.Activity;
import android.os.Bundle;

import com.tallarix.tabridhatif.tabrid.R;

public class HelpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_screen);
    }
}
