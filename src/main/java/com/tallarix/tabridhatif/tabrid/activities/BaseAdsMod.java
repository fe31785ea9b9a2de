/*
 * Base activity for screens that show up to two banner ad views. On create it starts the ads SDK
 * and builds one ad request that subclasses can share. Subclasses assign adViewTop or
 * adViewBottom, and each lifecycle step then forwards resume, pause and destroy to whichever of
 * them is set.
 */
package com.tallarix.tabridhatif.tabrid.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.tallarix.tabridhatif.tabrid.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class BaseAdsMod extends AppCompatActivity {

    protected AdView adViewTop;
    protected AdView adViewBottom;
    protected AdRequest adRequest;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is started with an id from a string resource, and then the shared request is
        // built.
        MobileAds.initialize(getApplicationContext(), getString(R.string.banner_ad_unit_id));
        adRequest = new AdRequest.Builder().build();
    }


    @Override
    protected void onResume() {
      // The null checks let a subclass leave either banner unset. The views resume before the
      // superclass call.
      if(adViewTop!=null){
          adViewTop.resume();
      }
        if(adViewBottom!=null) {
            adViewBottom.resume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
      // The views pause before the superclass call, mirroring onResume.
      if(adViewTop!=null){
          adViewTop.pause();
      }
        if(adViewBottom!=null) {
            adViewBottom.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The views are destroyed along with the activity, and any view left null is skipped.
        if(adViewTop!=null) {
            adViewTop.destroy();
        }
        if(adViewBottom!=null) {
            adViewBottom.destroy();
        }
        super.onDestroy();
    }
}
