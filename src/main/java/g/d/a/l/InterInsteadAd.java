/*
 * Loads and holds one AppLovin MAX native ad to stand in for an interstitial. The constructor lays
 * an empty full-screen FrameLayout over the activity's content and starts the first load. A
 * successful load stores the ad and its view and sets ready, which BaseAd.showInterAd clears when
 * it displays them. A failed load retries through RetryLoadTask after a delay that doubles with
 * each consecutive failure.
 */
package g.d.a.l;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import sdk.common.util.core.log.LogUtil;

import java.util.concurrent.TimeUnit;

public class InterInsteadAd extends MaxNativeAdListener implements InterInsteadListener,
                                                                   MaxAdRevenueListener {
    /**
     * Count of consecutive failed loads; reset to 0 on success and used to size the retry delay.
     */
    public int failCount;
    public MaxAd ad;
    public MaxNativeAdView nativeView;
    public Activity activity;
    public MaxNativeAdLoader loader;
    public ViewGroup container;
    /**
     * True from a successful load until showInterAd takes the ad; RetryLoadTask and
     * InterCloseListener skip loading while it is set.
     */
    public boolean ready = false;
    public String adUnitId;

    /**
     * 构造函数
     */
    public InterInsteadAd(String adUnitId, Activity activity) {
        Log.d("InterInstead", "ApplovinInterInstead: ");
        this.adUnitId = adUnitId;
        this.activity = activity;
        // Added once here and stays empty until an ad is shown; addContentView places it over the
        // existing content.
        container = new FrameLayout(activity);
        activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Log.d("InterInstead", "init: ");
        loader = new MaxNativeAdLoader(adUnitId, activity);
        loader.setNativeAdListener(this);
        loader.loadAd();
    }

    /**
     * 是否可以显示
     */
    public boolean isReady() {
        Log.d("InterInstead", "isReady: " + ready);
        return ready;
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        LogUtil.debug("InterInstead", "onNativeAdLoadFailed:" + adUnitId + ", " +
            "error:" + error.getCode() + ", errorMsg:" + error.getMessage());
        failCount++;
        // The delay is 2^min(6, failCount) seconds: 2 s after the first failure, then 4, 8, 16,
        // 32, and 64 s from the sixth failure on.
        long delayMs = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, failCount)));
        // new Handler() binds to the calling thread's looper, so this callback must arrive on a
        // thread that has one.
        new Handler().postDelayed(new RetryLoadTask(this), delayMs);
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, final MaxAd ad) {
        failCount=0;
        ready = true;
        this.ad = ad;
        nativeView = nativeAdView;
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {

    }
}
