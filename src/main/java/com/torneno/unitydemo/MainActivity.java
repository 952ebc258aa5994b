/*
 * Hosts the Unity player and starts its third-party services as the activity moves through its
 * lifecycle. onCreate requests the phone-state permission outside the Google Play channel, and on
 * that channel starts GameAnalytics when both meta-data keys are present. It then loads a
 * channel-specific ad class by reflection and attaches it to a full-size overlay layout. All three
 * return paths of onCreate register the shared DispatchListener with EventDispatcher, and
 * onDestroy removes it. onResume connects Tenjin on every resume for which an API key is
 * configured.
 */
package com.torneno.unitydemo;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.internal.SystemCompat;
import com.gameanalytics.sdk.GameAnalytics;
import com.tenjin.android.TenjinSDK;
import com.unity.si.t;
import com.unity3d.player.UnityPlayerActivity;

import game.base.app.common.util.AppUtils;
import game.sdk.ads.AdHelper;
import g.d.a.l.BaseAd;
import app.analytics.TenjinCallback;
import app.analytics.TenjinConfig;
import game.sdk.core.dispatch.EventDispatcher;
import game.sdk.listener.DispatchListener;
import g.e.a.b_2;
import g.e.a.c_2;

public class MainActivity extends UnityPlayerActivity {
    /**
     * Passed to requestPermissions in onCreate, where the permission check tests the same single
     * permission by its literal string.
     */
    public static final String[] REQUIRED_PERMISSIONS = new String[]{"android.permission.READ_PHONE_STATE"};

    @Override
    public void onCreate(Bundle bundle) {
        // Window features must be requested before super.onCreate sets the content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        t.r(this);
        super.onCreate(bundle);
        // Runtime permission requests exist only from API 23 (M), and Google Play channel builds
        // never request the phone-state permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !AppUtils.isGooglePlayChannel(this)) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                // Request code 1000 is never checked, because onRequestPermissionsResult only
                // forwards to the superclass.
                requestPermissions(REQUIRED_PERMISSIONS, 1000);
            }
        }
        if (AppUtils.isGooglePlayChannel(this)) {
            // Both keys come from manifest meta-data, and GameAnalytics is set up only when
            // neither key is empty.
            String gameKey = AppUtils.getMetaData(this, "ga_key");
            String secretKey = AppUtils.getMetaData(this, "ga_secret_key");
            if (TextUtils.isEmpty(gameKey) || TextUtils.isEmpty(secretKey)) {
                // The secret is printed as-is only when it is empty; any real value shows as ***.
                AppUtils.log("GameAnalytics", "init ga failed, gameKey:" + gameKey + ", gaSecretKey:"
                        + (TextUtils.isEmpty(secretKey) ? secretKey : "***"));
            } else {
                // Auto version detection is switched on before initialize, so GameAnalytics reads
                // the app version itself.
                GameAnalytics.configureAutoDetectAppVersion(true);
                GameAnalytics.initialize(this, gameKey, secretKey);
            }
        }
        // Shared singleton whose ad field is filled here and then used for the container and SDK
        // start below.
        AdHelper adHelper = AdHelper.Holder.INSTANCE;
        try {
            // Google Play builds load the Applovin class and other builds load TopOn. The class
            // needs a constructor taking an Activity and must extend BaseAd; any failure,
            // including a bad cast, goes to the catch branch.
            Class<?> cls = Class.forName(AppUtils.isGooglePlayChannel(this) ? "com.torneno.advertisement.model.ApplovinAd" : "com.torneno.advertisement.model.TopOnAd");
            adHelper.ad = (BaseAd) cls.getConstructor(Activity.class).newInstance(this);
        } catch (Exception e) {
            // The prefix carries the AdHelper tag and the thread name, and the formatted exception
            // is appended after a line separator.
            String message = String.format("%s : [%s] %s", "AdHelper", Thread.currentThread().getName(), "init ad failed : ");
            c_2.a();
            b_2 logger = c_2.a;
            // Error output is disabled by the configured log level
            if (LogLevel.ERROR < logger.a.a) {
                // On the suppressed-log path the listener is still registered, but no overlay
                // layout or ad SDK is set up.
                EventDispatcher.listeners.add(DispatchListener.INSTANCE);
                return;
            }
            // With the INFO level set in UnityApp this line is reached.
            logger.b(LogLevel.ERROR, new StringBuilder()
                    .append(message != null && message.length() != 0 ? message + SystemCompat.lineSeparator : "")
                    .append(logger.a.b.format(e)).toString());
            // Same registration as the other exits, so the listener is added whether or not the ad
            // class loads.
            EventDispatcher.listeners.add(DispatchListener.INSTANCE);
            return;
        }
        // A full-size layout over the Unity view; the ad gets its container before initSdk runs.
        RelativeLayout viewGroup = new RelativeLayout(this);
        // MATCH_PARENT on both axes stretches the overlay over the whole window, on top of the
        // content the superclass already set.
        addContentView(viewGroup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adHelper.ad.setViewContainer(viewGroup);
        adHelper.ad.initSdk(this);
        AppUtils.log("AdHelper", "Init ad...");
        // On the success path, registration happens only after the ad SDK has been started.
        EventDispatcher.listeners.add(DispatchListener.INSTANCE);
    }

    @Override
    public void onDestroy() {
        // onCreate registers the shared listener again, so it is dropped here.
        EventDispatcher.listeners.remove(DispatchListener.INSTANCE);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Grant results are only forwarded, so a denied phone-state permission changes nothing in
        // this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The config is a shared singleton read on every resume, so Tenjin connects again each
        // time the activity returns to the foreground.
        TenjinConfig config = TenjinConfig.ConfigHolder.instance;
        // A null or empty API key skips all Tenjin calls.
        if (!TextUtils.isEmpty(config.apiKey)) {
            TenjinSDK tenjinSdk = TenjinSDK.getInstance(this, config.apiKey);
            tenjinSdk.setAppStore(config.storeType);
            tenjinSdk.connect();
            // The deeplink request follows connect on each resume and uses a callback built from
            // the same config.
            tenjinSdk.getDeeplink(new TenjinCallback(config));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
