/*
 * Shows an about screen whose title text has a version number formatted into a string resource,
 * under a toolbar used as the action bar. The toolbar's navigation button acts like the back key
 * through the activity's own click handler.
 */
package com.tallarix.tabridhatif.tabrid.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tallarix.tabridhatif.tabrid.R;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {


    @Bind(R.id.about_toolBar)
    Toolbar toolbar;

    @Bind(R.id.about_title)
    TextView titleTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_screen);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set; the fields are null until then.
        ButterKnife.bind(this);
        titleTv.setText(getString(R.string.cooler_master_version,"1.0"));
        configureToolBar();

    }


    private void configureToolBar() {
        setSupportActionBar(toolbar);
        // This relies on the toolbar having just been set as the action bar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        toolbar.setNavigationOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set again on each resume, after onCreate's toolbar setup.
        toolbar.setTitle(R.string.about);
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }
}
