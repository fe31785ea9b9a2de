/*
 * Stand-in for the ad SDK's AdView (play-services-ads is not served here, and an ad service is not
 * rebuilt): a plain View that a layout can hold; loading and the lifecycle calls do nothing more.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
