/*
 * Stand-in for the AppLovin MAX native ad view: a plain green frame.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {

    public MaxNativeAdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(40, 160, 80));
    }
}
