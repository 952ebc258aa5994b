/*
 * Adapts the AppLovin MAX SDK to the BaseAd contract for two banners, an interstitial, a rewarded
 * ad and a native ad. Each init method reads an ad unit id from config through
 * LogUtil.getConfigString, builds the matching SDK object and wires it to one of the listener
 * fields, returning false when the id is empty. The load methods then ask the SDK for an ad, and
 * the listeners report results back: failed loads retry with growing delays, and closes and
 * rewards are forwarded to GameClientApi. The expected order is initSdk, then a successful init
 * for a format, before any load or show call for that format.
 */
package com.torneno.advertisement.model;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.torneno.advertisement.GameClientApi;

import sdk.common.util.core.log.LogUtil;
import g.d.a.l.BaseAd;
import g.d.a.l.HideNativeClickListener;
import g.d.a.l.InterInsteadAd;
import g.d.a.l.InterLoadTask;
import g.d.a.l.NativeLoadTask;

import java.util.concurrent.TimeUnit;

/**
 * Keep stops R8/ProGuard from stripping or renaming the class, so it can still be found by name.
 */
@Keep
public class ApplovinAd extends BaseAd {
    private static final String TAG = "AppLovinAd";
    /**
     * Each SDK object stays null until its init method finds a non-empty ad unit id.
     */
    private MaxInterstitialAd mInterstitialAd;
    private MaxRewardedAd mRewardedAd;
    private MaxAdView mMaxAdBannerView1;
    private MaxAdView mMaxAdBannerView2;
    private MaxNativeAdLoader mMaxNativeAdLoader;
    private MaxAd mMaxNativeAd;
    private MaxNativeAdView mMaxAdNativeView;
    /**
     * Each counter counts consecutive load failures for one format and sets that format's next
     * retry delay; a successful load resets it to zero.
     */
    private int retryInterAttempt, retryRewardAttempt, retryNativeAttempt;

    public ApplovinAd(Activity context) {
        super(context);
    }

    /**
     * Interstitial callbacks. Besides logging, they keep an ad loaded by retrying failures and
     * reloading after each close or display failure.
     */
    private final MaxAdListener mMaxInterAdListener = new InterAdTarget(this) {
        @Override
        public void onAdLoaded(final MaxAd ad) {
            // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
            LogUtil.info(TAG, "onAdLoaded: " + ad.getNetworkName());
            // Reset retry attempt
            retryInterAttempt = 0;
        }

        @Override
        public void onAdLoadFailed(final String adUnitId, final MaxError error) {
            // Interstitial ad failed to load
            // Retry with exponentially growing delays, capped at 64 seconds.
            LogUtil.error(TAG, "onAdLoadFailed, adUnitId:" + adUnitId + ",Error:" + error.getCode() + ", ErrorMsg:" + error.getMessage());
            retryInterAttempt++;
            // The exponent is capped at 6. For example, the third consecutive failure waits 2^3 =
            // 8 s (8000 ms), and the sixth and every later failure waits 64 s.
            long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryInterAttempt)));
            // A Handler built with no arguments posts to the calling thread's Looper. Here `this`
            // is the listener object, not the outer ApplovinAd.
            new Handler().postDelayed(new InterLoadTask(this), delayMillis);
        }

        @Override
        public void onAdDisplayed(final MaxAd ad) {
            LogUtil.info(TAG, "onAdDisplayed: " + ad.getNetworkName());
        }

        @Override
        public void onAdClicked(final MaxAd ad) {
            LogUtil.info(TAG, "onAdClicked ");
        }

        @Override
        public void onAdHidden(final MaxAd ad) {
            LogUtil.info(TAG, "onAdHidden ");
            // Interstitial ad is hidden. Pre-load the next ad.
            GameClientApi.onInterClosed();
            loadInter();
        }

        @Override
        public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
            LogUtil.error(TAG, "onAdDisplayFailed: " + "Error:" + error.getCode() + ", ErrorMsg:" + error.getMessage());
            // Interstitial ad failed to display. Load the next ad.
            loadInter();
        }
    };

    /**
     * Rewarded callbacks. The reward itself is reported in onUserRewarded, separately from the
     * close in onAdHidden, so the game gets both signals.
     */
    private final MaxRewardedAdListener mMaxRewardAdListener = new MaxRewardedAdListener() {

        @Override
        public void onAdLoaded(final MaxAd ad) {
            LogUtil.info(TAG, "Reward onAdLoaded: " + ad.getNetworkName());

            // Rewarded ad is ready to be shown. rewardedAd.isReady() will now return 'true'

            // Reset retry attempt
            retryRewardAttempt = 0;
        }

        @Override
        public void onAdLoadFailed(final String adUnitId, final MaxError error) {
            // Rewarded ad failed to load
            // Retry with exponentially growing delays, capped at 64 seconds.

            retryRewardAttempt++;
            // Same schedule as the interstitial: 2, 4, 8 … seconds, held at 64 s from the sixth
            // consecutive failure on.
            long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryRewardAttempt)));

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs on the outer instance, which calls mRewardedAd.loadAd() again with the
                    // same ad unit.
                    loadReward();
                }
            }, delayMillis);
        }

        @Override
        public void onAdDisplayed(final MaxAd ad) {
            LogUtil.info(TAG, "onAdDisplayed: " + ad.getNetworkName());
        }

        @Override
        public void onAdClicked(final MaxAd ad) {
            LogUtil.info(TAG, "onAdClicked: " + ad.getNetworkName());
        }

        @Override
        public void onAdHidden(final MaxAd ad) {
            LogUtil.info(TAG, "onAdHidden: " + ad.getNetworkName());
            // Rewarded ad is hidden. Pre-load the next ad
            GameClientApi.onRewardClosed();
            // A fresh load starts as soon as the ad is hidden, so isRewardReady can become true
            // again before the next request.
            loadReward();
        }

        @Override
        public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
            // Rewarded ad failed to display. Load the next ad.
            loadReward();
        }

        @Override
        public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
            // Rewarded ad was displayed and user should receive the reward
            LogUtil.info(TAG, "onUserRewarded: " + ad.getNetworkName());
            // GameClientApi.onReward fires here, when the SDK grants the reward, not when the ad
            // closes.
            GameClientApi.onReward();
        }
        @Override
        public void onRewardedVideoStarted(final MaxAd ad) {
            LogUtil.info(TAG, "onRewardedVideoStarted: " + ad.getNetworkName());
        }
        @Override
        public void onRewardedVideoCompleted(final MaxAd ad) {
            LogUtil.info(TAG, "onRewardedVideoCompleted: " + ad.getNetworkName());
        }
    };

    /**
     * One listener is shared by both banner views. It only logs, because banner refresh is left to
     * the SDK's auto-refresh.
     */
    private final MaxAdViewAdListener mMaxAdViewAdListener = new MaxAdViewAdListener() {
        @Override
        public void onAdLoaded(final MaxAd ad) {
            LogUtil.info(TAG, "onAdLoaded: ");
            // Banner ad is ready to be shown on screen.
        }

        @Override
        public void onAdLoadFailed(final String adUnitId, final MaxError error) {
            // Banner ad failed to load.
            LogUtil.error(TAG, "onAdLoadFailed: " + error.getCode() + ", Message:" + error.getMessage());
        }

        @Override
        public void onAdDisplayed(final MaxAd ad) {
            LogUtil.info(TAG, "onAdDisplayed: ");
        }

        @Override
        public void onAdHidden(final MaxAd ad) {
            LogUtil.info(TAG, "onAdHidden: ");
        }

        @Override
        public void onAdClicked(final MaxAd ad) {
            LogUtil.info(TAG, "onAdClicked: ");
        }

        @Override
        public void onAdExpanded(final MaxAd ad) {
            LogUtil.info(TAG, "onAdExpanded: ");
        }

        @Override
        public void onAdCollapsed(final MaxAd ad) {
            LogUtil.info(TAG, "onAdCollapsed: ");
        }

        @Override
        public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
            LogUtil.error(TAG, "onAdDisplayFailed: " + error.getCode() + ", Message:" + error.getMessage());
        }
    };

    /**
     * Native callbacks. A loaded native ad is not attached here; it is only stored until
     * showNative places it.
     */
    private final MaxNativeAdListener mMaxNativeAdListener = new NativeAdTarget(this) {
        @Override
        public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
            // Clean up any pre-existing native ad.
            hideNativeAd();

            // The stored view is what isNativeReady and showNative check, so after this point the
            // native ad counts as ready.
            retryNativeAttempt = 0;

            // Save ad for cleanup.
            mMaxNativeAd = ad;

            // Store ad view.
            mMaxAdNativeView = nativeAdView;
        }


        @Override
        public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
            // Native ad load failed
            // Retry with exponentially growing delays, capped at 64 seconds.
            LogUtil.error(TAG, "onNativeAdLoadFailed, adUnitId:" + adUnitId + ",Error:" + error.getCode() + ", ErrorMsg:" + error.getMessage());
            retryNativeAttempt++;
            // Same backoff as the other formats: the delay doubles per consecutive failure, from 2
            // s up to a cap of 64 s.
            long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryNativeAttempt)));
            new Handler().postDelayed(new NativeLoadTask(this), delayMillis);
        }

        @Override
        public void onNativeAdClicked(final MaxAd ad) {
            // Native ad clicked
            LogUtil.info(TAG, "onNativeAdClicked: " + ad.getNetworkName());
        }
    };

    @Override
    public void hideBanner1() {
        if (null != mMaxAdBannerView1) {
            // GONE removes the banner from layout, and stopping auto-refresh keeps a hidden banner
            // from fetching new ads.
            mMaxAdBannerView1.setVisibility(View.GONE);
            mMaxAdBannerView1.stopAutoRefresh();
        } else {
            LogUtil.info(TAG, "hideBanner1 error: MaxAdView is null");
        }

    }

    @Override
    public void hideBanner2() {
        if (null != mMaxAdBannerView2) {
            mMaxAdBannerView2.setVisibility(View.GONE);
            mMaxAdBannerView2.stopAutoRefresh();
        } else {
            LogUtil.info(TAG, "hideBanner2 error: MaxAdView is null");
        }
    }

    @Override
    public void hideNative() {
        // Two parent levels must exist, because the code removes the native view's parent, not the
        // view itself. When they don't, only a log line is written and the stored ad stays
        // untouched.
        if (mMaxAdNativeView != null && mMaxAdNativeView.getParent() != null && mMaxAdNativeView.getParent().getParent() != null) {
            LogUtil.info(TAG, "hide Native");
            ViewGroup view = (ViewGroup) mMaxAdNativeView.getParent().getParent();
            view.removeView((View)mMaxAdNativeView.getParent());
            if (mMaxNativeAd != null) {
                // The ad is destroyed through the same loader that produced it. Clearing both
                // fields afterwards makes isNativeReady return false until a new load succeeds.
                mMaxNativeAdLoader.destroy(mMaxNativeAd);
            }
            // Style and location are passed as 0, since they are not tracked after showNative.
            GameClientApi.onNativeClosed(getGameClientMsg(0, 0));
            mMaxNativeAd = null;
            mMaxAdNativeView = null;
        } else {
            LogUtil.info(TAG, "hide Native error");
        }
    }

    @Override
    public boolean initBanner1(RelativeLayout layoutView) {
        String adId = LogUtil.getConfigString(mActivity, "applovin_banner1");
        if (!TextUtils.isEmpty(adId)) {
            mMaxAdBannerView1 = new MaxAdView(adId, mActivity);
            mMaxAdBannerView1.setListener(mMaxAdViewAdListener);
            // The adaptive banner height comes back in dp and is converted to pixels for the
            // layout params; the width fills the parent.
            int height = MaxAdFormat.BANNER.getAdaptiveSize(mActivity).getHeight();

            int heightPx = AppLovinSdkUtils.dpToPx(mActivity, height);
            RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
            bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutView.addView(mMaxAdBannerView1, bannerParams);
            // The banner is attached but hidden at once, so nothing shows or refreshes until
            // showBanner1 is called.
            hideBanner1();
            return true;
        } else {
            // An empty or missing id leaves mMaxAdBannerView1 null, and the show and hide methods
            // then only log.
            return false;
        }
    }

    @Override
    public boolean initBanner2(RelativeLayout layoutView) {
        String adId = LogUtil.getConfigString(mActivity, "applovin_banner2");
        if (!TextUtils.isEmpty(adId)) {
            mMaxAdBannerView2 = new MaxAdView(adId, mActivity);
            mMaxAdBannerView2.setListener(mMaxAdViewAdListener);
            int height = MaxAdFormat.BANNER.getAdaptiveSize(mActivity).getHeight();

            int heightPx = AppLovinSdkUtils.dpToPx(mActivity, height);
            RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
            bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutView.addView(mMaxAdBannerView2, bannerParams);
            // Same flow as initBanner1, using the applovin_banner2 id and its own view field.
            hideBanner2();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean initInter() {
        String nativeInterId = LogUtil.getConfigString(mActivity, "applovin_native_for_inter");
        if (!TextUtils.isEmpty(nativeInterId)) {
            // The native substitute is set before the interstitial id is checked, so it is
            // installed even when this method returns false.
            setInterInstead(new InterInsteadAd(nativeInterId, mActivity));
        }

        String adId = LogUtil.getConfigString(mActivity, "applovin_inter");
        if (!TextUtils.isEmpty(adId)) {
            mInterstitialAd = new MaxInterstitialAd(adId, mActivity);
            mInterstitialAd.setListener(mMaxInterAdListener);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean initNative() {
        String adId = LogUtil.getConfigString(mActivity, "applovin_native");
        if (!TextUtils.isEmpty(adId)) {
            mMaxNativeAdLoader = new MaxNativeAdLoader(adId, mActivity);
            mMaxNativeAdLoader.setNativeAdListener(mMaxNativeAdListener);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean initReward() {
        String adId = LogUtil.getConfigString(mActivity, "applovin_reward");

        LogUtil.debug(TAG, "initReward: " + adId);
        if (!TextUtils.isEmpty(adId)) {
            // getInstance returns the SDK's shared rewarded object for this ad unit id, so the
            // listener set here replaces any earlier one for that id.
            mRewardedAd = MaxRewardedAd.getInstance(adId, mActivity);
            mRewardedAd.setListener(mMaxRewardAdListener);
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void initSdk(Context context) {
        // The mediation provider is set before initialization starts.
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // AppLovin SDK is initialized
                initSuccess();
            }
        });
    }

    @Override
    public boolean isBannerReady1() {
        // Always true, because banners are considered ready once created; loading and refresh
        // happen inside the view.
        return true;
    }

    @Override
    public boolean isBannerReady2() {
        return true;
    }

    @Override
    public boolean isInterReady() {
        // A null object, meaning init failed or was never called, counts as not ready instead of
        // throwing.
        return null == mInterstitialAd ? false : mInterstitialAd.isReady();
    }

    @Override
    public boolean isNativeReady(int style) {
        // Feed-type native ads are not supported
        if (style == NATIVE_FEED) {
            return false;
        }
        // Ready whenever a loaded view is stored, whether or not it is already on screen;
        // showNative handles the on-screen case.
        return mMaxAdNativeView != null;
    }

    @Override
    public boolean isRewardReady() {
        return null == mRewardedAd ? false : mRewardedAd.isReady();
    }

    @Override
    public void loadBanner1() {
        // Dereferences the view directly, so this must follow an initBanner1 call that returned
        // true.
        mMaxAdBannerView1.loadAd();
    }

    @Override
    public void loadBanner2() {
        mMaxAdBannerView2.loadAd();
    }

    @Override
    public void loadInter() {
        // Also called from the listener after every close or display failure, so it needs a
        // successful initInter first.
        mInterstitialAd.loadAd();
    }

    @Override
    public void loadNative() {
        mMaxNativeAdLoader.loadAd();
    }

    @Override
    public void loadReward() {
        LogUtil.debug(TAG, "loadReward: ");

        mRewardedAd.loadAd();
    }

    @Override
    public void showBanner1(boolean top) {
        if (null != mMaxAdBannerView1) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mMaxAdBannerView1.getLayoutParams();
            // The opposite edge rule is removed before the new one is added. For top=true,
            // ALIGN_PARENT_BOTTOM is dropped and ALIGN_PARENT_TOP is set, so the two rules never
            // stay together.
            layoutParams.removeRule(top ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(top ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            mMaxAdBannerView1.setVisibility(View.VISIBLE);
            // Auto-refresh restarts here, undoing the stop done by hideBanner1.
            mMaxAdBannerView1.startAutoRefresh();
        } else {
            LogUtil.info(TAG, "showBanner1 error: MaxAdView is null");
        }
    }

    @Override
    public void showBanner2(boolean top) {
        if (null != mMaxAdBannerView2) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mMaxAdBannerView2.getLayoutParams();
            // Same repositioning as showBanner1: the rule for the unwanted edge is removed, then
            // the requested edge is applied.
            layoutParams.removeRule(top ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(top ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            mMaxAdBannerView2.setVisibility(View.VISIBLE);
            mMaxAdBannerView2.startAutoRefresh();
        } else {
            LogUtil.info(TAG, "showBanner2 error: MaxAdView is null");
        }
    }

    @Override
    public void showInter() {
        // The readiness check keeps showAd from being called with no loaded ad; in that case only
        // the object is logged.
        if (null != mInterstitialAd && mInterstitialAd.isReady()) {
            mInterstitialAd.showAd();
        } else {
            LogUtil.info(TAG, "showInter mInterstitialAd:" + mInterstitialAd);
        }
    }

    @Override
    public void showNative(FrameLayout nativeContainer, int style, int location) {
        if (style == NATIVE_FEED) {
            LogUtil.error(TAG, "applovin not support native feed type");
            return;
        }
        // A view that already has a parent is skipped, because Android's addView rejects a child
        // that is already attached elsewhere.
        if (mMaxAdNativeView != null && mMaxAdNativeView.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // These margins are in pixels, since LayoutParams margins take raw pixel values.
            params.setMargins(20, 20, 20, 20);
            nativeContainer.addView(mMaxAdNativeView, params);
            // The close control hands this ad object to HideNativeClickListener, which is the path
            // back to hideNative.
            addCloseView(mMaxAdNativeView, new HideNativeClickListener(this));
            GameClientApi.onNativeShowed(getGameClientMsg(style, location));
        } else {
            LogUtil.info(TAG, "showNative: mMaxAdNativeView is null or already showed:" + mMaxAdNativeView);
        }
    }

    @Override
    public void showReward() {
        if (null != mRewardedAd) {
            // The show goes ahead whenever the rewarded object exists; whether an ad is loaded is
            // reported separately by isRewardReady.
            mRewardedAd.showAd();
        }
    }
}
