/*
 * Drives the app under Robolectric and checks its start-up, MainActivity and the calls the game
 * makes, through Android log lines, view trees, files and private fields. A test changes the
 * manifest meta-data in place with setting() before it builds an activity, so it chooses channel
 * and ad units first and only then calls start(). The AppLovin classes used here fill each load by
 * posting to the main looper, so a load counts as ready, and a show's callbacks reach the game,
 * only after the looper is idled. unity() reads what the game was sent from the log tag "Unity",
 * and AdHelper's holder carries the ad facade from the activity to the test.
 */
package com.torneno.unitydemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.elvishew.xlog.LogLevel;
import com.hhee.crazycrusher.R;
import com.mbridge.msdk.foundation.same.directory.DirectoryManager;
import com.mbridge.msdk.foundation.same.directory.DirectoryType;
import com.mbridge.msdk.web.bridge.MraidJsController;
import com.mbridge.msdk.web.bridge.MraidJsWriteRunnable;
import com.mbridge.msdk.web.bridge.WebCheckController;
import com.mbridge.msdk.web.bridge.WebCheckEnvWriteRunnable;
import com.tenjin.android.TenjinSDK;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import app.analytics.TenjinConfig;
import g.d.a.l.BaseAd;
import game.sdk.ads.AdHelper;
import game.sdk.core.dispatch.EventDispatcher;
import game.sdk.listener.DispatchListener;

/**
 * What the app does as Android starts it and the Unity game calls it: UnityApp, MainActivity,
 * then the ad facade in AdHelper and the two GameClientApi classes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The application of the running test; setting() edits its meta-data and app.onCreate() reruns
     * the start-up against it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // --- start, main screen, resume, design event

    @Test
    public void appStartSetsUpFileLoggingAndAnalytics() throws Exception {
        File logs = app.getExternalFilesDir("logs");
        // A file named like a daily log and backdated eight days; it must be gone once the first
        // line below has reached today's file.
        File old = new File(logs, "2000-01-01");
        Files.write(old.toPath(), "old".getBytes());
        old.setLastModified(System.currentTimeMillis() - Duration.ofDays(8).toMillis());
        // Expects INFO in that field after the app has started.
        assertEquals(LogLevel.INFO, g.e.a.c_2.a.a.a);
        // The call is expected to put a line containing "|E|X-LOG|first line" in today's file;
        // awaitFile polls until it does.
        g.e.a.c_2.a.b(LogLevel.ERROR, "first line");
        awaitFile(todaysLogFile(), "|E|X-LOG|first line");
        assertFalse(old.exists());

        // Tenjin config comes from the default meta-data: the sample key, and a store type that
        // follows the channel, as the rerun below shows.
        TenjinConfig config = TenjinConfig.ConfigHolder.instance;
        assertEquals("SAMPLE_TENJIN_KEY", config.apiKey);
        assertEquals(TenjinSDK.AppStoreType.googleplay, config.storeType);
        // On the default channel Umeng is never started, so its tag logged nothing.
        assertTrue(logs("UmengTools").isEmpty());

        // Rerunning onCreate with channel "other" changes the store type of the same config object
        // and starts Umeng.
        setting("channel", "other");
        app.onCreate();
        assertEquals(TenjinSDK.AppStoreType.other, config.storeType);
        assertTrue(UMConfigure.getInitStatus());
    }

    @Test
    public void mainScreenOnGooglePlaySetsUpEveryConfiguredFormat() {
        // The listener list is static and outlives each test, so it is emptied here to prove that
        // this start adds DispatchListener again.
        EventDispatcher.listeners.clear();
        MainActivity activity = start();
        // On Google Play no runtime permission is requested; the other-channel test expects
        // READ_PHONE_STATE.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(logged("GameAnalytics", "initialize sample_ga_game_key"));
        BaseAd ad = ad();
        assertEquals("ApplovinAd", ad.getClass().getSimpleName());
        // With every unit of the default meta-data present, each format reports itself set up.
        assertTrue(ad.isInit && ad.isInitInter && ad.isInitReward && ad.isInitBanner1 && ad.isInitBanner2 && ad.isInitNative);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ad.viewContainer.getLayoutParams().width);
        // The ad container spans the width, is attached to a parent and holds exactly two children
        // before any native ad is shown.
        assertNotNull(ad.viewContainer.getParent());
        assertEquals(2, ad.viewContainer.getChildCount());
        // All three are ready only because start() idled the looper and let the posted loads fill.
        assertTrue(ad.isInterReadyAd() && ad.isRewardReadyAd() && ad.isNativeReady(BaseAd.NATIVE_TEMPLATE));
        assertTrue(EventDispatcher.listeners.contains(DispatchListener.INSTANCE));
    }

    @Test
    public void settingsLeftOutSwitchTheirJobsOff() {
        // putString with null makes the Bundle return null, which getConfigString passes on just
        // as for an absent key.
        setting("ga_key", null);
        setting("tenjin_api_key", null);
        setting("applovin_reward", null);
        setting("applovin_banner1", null);
        // The application had already started before the keys were removed, so its onCreate is run
        // again before the activity starts.
        app.onCreate();
        start();
        // The failure log prints the missing game key as null and masks the secret as ***.
        assertTrue(logged("GameAnalytics", "init ga failed, gameKey:null, gaSecretKey:***"));
        assertFalse(logged("GameAnalytics", "initialize"));
        assertTrue(logs("TenjinSDK").isEmpty());
        // Only the formats whose unit was removed are off; interstitial and the second banner
        // still set up.
        assertFalse(ad().isInitReward || ad().isInitBanner1);
        assertTrue(ad().isInitInter && ad().isInitBanner2);
    }

    @Test
    public void mainScreenOnOtherChannelLogsMissingAdClassToTheFile() throws Exception {
        setting("channel", "other");
        EventDispatcher.listeners.clear();
        // Nulls the shared holder first, so the null check below shows that this start set
        // nothing, not that an earlier test left it.
        AdHelper.Holder.INSTANCE.ad = null;
        MainActivity activity = start();
        assertEquals("android.permission.READ_PHONE_STATE", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(AdHelper.Holder.INSTANCE.ad);
        // On this channel ad set-up fails with a ClassNotFoundException, which is written at error
        // level to today's file instead of being thrown.
        String text = awaitFile(todaysLogFile(), "init ad failed");
        assertTrue(text.contains("|E|") && text.contains("ClassNotFoundException: com.torneno.advertisement.model.TopOnAd"));
        // The dispatcher listener is registered even though ad set-up failed.
        assertTrue(EventDispatcher.listeners.contains(DispatchListener.INSTANCE));
    }

    @Test
    public void resumeConnectsTenjinAndAsksForTheDeeplink() {
        // setup() runs create, start and resume, so Tenjin's resume calls are already in the log.
        start();
        assertTrue(logged("TenjinSDK", "setAppStore googleplay"));
        assertTrue(logged("TenjinSDK", "connect SAMPLE_TENJIN_KEY"));
        assertTrue(logged("TenjinSDK", "getDeeplink"));
    }

    @Test
    public void designEventReachesGameAnalytics() {
        start();
        com.torneno.analytics.tool.GameClientApi.addDesignEventWithEventId("shop", "open");
        // The expected text has two spaces before "fields", matching the logged message as
        // contains() requires.
        assertTrue(logged("GameClientApi", "addDesignEventWithEventId: shop  fields: open"));
        // Event id and field reach GameAnalytics joined by a colon, here "shop:open".
        assertTrue(logged("GameAnalytics", "addDesignEvent shop:open"));
    }

    // --- the ad facade as the game calls it

    @Test
    public void interstitialShowsTellsTheGameAndLoadsTheNext() {
        start();
        assertTrue(ad().isInterReadyAd());
        ad().showInterAd();
        // showAd clears readiness at once, while the display and hide callbacks are only posted.
        assertFalse(ad().isInterReady());
        // Idling runs those callbacks, which tell the game onInterClosed, and the reload they
        // start, so the slot is ready again.
        idle();
        assertEquals(List.of("onInterClosed()"), unity());
        assertTrue(ad().isInterReady());
    }

    @Test
    public void nativeStandsInForAMissingInterstitial() {
        // With no interstitial unit, isInterReadyAd still holds through the native ad configured
        // for interstitials.
        setting("applovin_inter", null);
        MainActivity activity = start();
        assertTrue(ad().isInterReadyAd());
        ad().showInterAd();
        FrameLayout root = activity.findViewById(R.id.ll_root);
        // The show appends a MaxNativeAdView as the last child of the root frame ll_root.
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof MaxNativeAdView);
        // Tapping iv_close removes ll_root, destroys the native ad and tells the game
        // onInterClosed, as a real interstitial does.
        activity.findViewById(R.id.iv_close).performClick();
        assertNull(activity.findViewById(R.id.ll_root));
        assertTrue(logged("AppLovinSdk", "destroy native sample_native_inter_unit"));
        assertEquals(List.of("onInterClosed()"), unity());
        // The native reload posted on close fills here, making the interstitial slot ready again.
        idle();
        assertTrue(ad().isInterReadyAd());
    }

    @Test
    public void showsAreRefusedBeforeInitAndWhenNothingIsReady() {
        // With all three units removed, nothing can ever become ready.
        setting("applovin_inter", null);
        setting("applovin_native_for_inter", null);
        setting("applovin_reward", null);
        // Only create() runs and the looper is not idled, so the first show hits the "not init"
        // branch; after idling, later shows reach the not-ready branches instead.
        Robolectric.buildActivity(MainActivity.class).create();
        ad().showInterAd();
        assertTrue(logged("BaseAd", "showInter failed, sdk or inter not init"));
        idle();
        assertFalse(ad().isInterReadyAd());
        ad().showInterAd();
        assertTrue(logged("BaseAd", "inter isn't ready and instead ad is not ready too"));
        ad().showRewardAd();
        assertTrue(logged("BaseAd", "showReward failed"));
        idle();
        // None of the refused shows sent anything to the game.
        assertTrue(unity().isEmpty());
    }

    @Test
    public void rewardedTellsTheGameOfTheRewardThenTheCloseAndLoadsTheNext() {
        start();
        assertTrue(ad().isRewardReadyAd());
        ad().showRewardAd();
        idle();
        // The reward is granted between display and hide, so onReward always comes before
        // onRewardClosed.
        assertEquals(List.of("onReward()", "onRewardClosed()"), unity());
        // The reload posted on close is run by the same idle, so the next rewarded ad is ready.
        assertTrue(ad().isRewardReadyAd());
    }

    @Test
    public void bannersShowAtTheTopThenTheBottomAndHide() {
        start();
        assertTrue(ad().isBannerReady1() && ad().isBannerReady2());
        for (int i = 1; i <= 2; i++) {
            View banner = field(ad(), "mMaxAdBannerView" + i);
            // rules is read once and checked after each call, which depends on the banner keeping
            // the same LayoutParams, whose getRules returns the live array.
            int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
            assertEquals(View.GONE, banner.getVisibility());
            // true aligns the banner to the parent's top and clears the bottom rule; false does
            // the reverse.
            show(i, true);
            assertEquals(View.VISIBLE, banner.getVisibility());
            assertTrue(rules[RelativeLayout.ALIGN_PARENT_TOP] != 0 && rules[RelativeLayout.ALIGN_PARENT_BOTTOM] == 0);
            show(i, false);
            assertTrue(rules[RelativeLayout.ALIGN_PARENT_TOP] == 0 && rules[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0);
            if (i == 1) {
                ad().hideBanner1();
            } else {
                ad().hideBanner2();
            }
            assertEquals(View.GONE, banner.getVisibility());
            // Auto refresh was started for this banner's unit.
            assertTrue(logged("AppLovinSdk", "startAutoRefresh sample_banner" + i + "_unit"));
        }
    }

    @Test
    public void nativeAdShowsWithACloseButtonThatRemovesIt() {
        start();
        // Width 300, height 250, x 10 and y 20 become the frame's size, left margin and bottom
        // margin, aligned to the bottom; type 1 and index 3 go to the game.
        ad().showNativeAd("{\"width\":300,\"height\":250,\"x\":10,\"y\":20,\"type\":1,\"index\":3}");
        FrameLayout frame = (FrameLayout) ad().viewContainer.getChildAt(ad().viewContainer.getChildCount() - 1);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) frame.getLayoutParams();
        assertEquals(List.of(300, 250, 10, 20), List.of(params.width, params.height, params.leftMargin, params.bottomMargin));
        assertTrue(params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0);
        MaxNativeAdView nativeView = (MaxNativeAdView) frame.getChildAt(0);
        assertEquals(List.of("onNativeShowed({\"type\":1,\"index\":3})"), unity());
        // The close control appears only after one second, so the looper is advanced before the
        // native view's first child is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        nativeView.getChildAt(0).performClick();
        assertNull(frame.getParent());
        assertTrue(logged("AppLovinSdk", "destroy native sample_native_unit"));
        assertEquals("onNativeClosed({\"type\":0,\"index\":0})", unity().get(1));
        // No idle has followed the close, so the template slot is not yet ready.
        assertFalse(ad().isNativeReady(BaseAd.NATIVE_TEMPLATE));
    }

    @Test
    public void nativeAdRefusesBadJsonAndFeedsAndShowsItsCloseButtonOnlyAfterTheDelay() {
        start();
        int children = ad().viewContainer.getChildCount();
        ad().showNativeAd("{width:");
        // Malformed JSON is rejected before any view is added, so the child count is unchanged.
        assertEquals(children, ad().viewContainer.getChildCount());
        assertTrue(logged("BaseAd", "parse native ad params error"));
        assertFalse(ad().isNativeReady(BaseAd.NATIVE_FEED));
        // Type 2 asks for the feed format, which this ad class refuses; neither refused call sends
        // anything to the game.
        ad().showNativeAd("{\"type\":2}");
        assertTrue(logged("AppLovinAd", "applovin not support native feed type"));
        assertTrue(unity().isEmpty());

        ad().showNativeAd("{\"type\":1}");
        MaxNativeAdView nativeView = field(ad(), "mMaxAdNativeView");
        // The close control is added after exactly one second: no child at 999 ms, one child at
        // 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(0, nativeView.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, nativeView.getChildCount());
        ad().hideNativeAd();
        // hideNativeAd detaches the frame that wraps the native view from its container.
        assertNull(nativeView.getParent().getParent());
        assertEquals("onNativeClosed({\"type\":0,\"index\":0})", unity().get(1));
    }

    @Test
    public void failedLoadsRetryAfter2To64SecondsUntilOneLoads() {
        start();
        MaxAdListener inter = field(ad(), "mMaxInterAdListener");
        MaxAdListener reward = field(ad(), "mMaxRewardAdListener");
        MaxNativeAdListener nativeAd = field(ad(), "mMaxNativeAdListener");
        MaxNativeAdListener instead = field(ad(), "mInterInstead");
        MaxError error = new MaxError(204, "no fill");
        // Each pair holds a failure and a success for one of the four load listeners taken from
        // private fields; the native pairs pass a new MaxNativeAdView.
        List<Runnable[]> failAndLoad = List.of(
                new Runnable[]{() -> inter.onAdLoadFailed("id", error), () -> inter.onAdLoaded(new MaxAd())},
                new Runnable[]{() -> reward.onAdLoadFailed("id", error), () -> reward.onAdLoaded(new MaxAd())},
                new Runnable[]{() -> nativeAd.onNativeAdLoadFailed("id", error),
                        () -> nativeAd.onNativeAdLoaded(new MaxNativeAdView(app), new MaxAd())},
                new Runnable[]{() -> instead.onNativeAdLoadFailed("id", error),
                        () -> instead.onNativeAdLoaded(new MaxNativeAdView(app), new MaxAd())});
        for (Runnable[] listener : failAndLoad) {
            // Seven failures in a row schedule retries at 2, 4, 8, 16, 32, 64 and 64 seconds: the
            // delay doubles with each failure and stops at 64.
            for (long seconds : new long[]{2, 4, 8, 16, 32, 64, 64}) {
                listener[0].run();
                assertEquals(seconds * 1000, lastScheduledDelayMillis());
            }
            // Runs the pending retries; the success then resets the count, so the next failure
            // waits 2 seconds again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(64));
            listener[1].run();
            listener[0].run();
            assertEquals(2000, lastScheduledDelayMillis());
            // Runs that retry so it is not pending when the next listener is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
    }

    // --- the two script caches

    @Test
    public void mraidScriptCacheIsReplacedAndAFailureOnlyLogged() throws Exception {
        checkScriptCache(js -> new MraidJsWriteRunnable(new MraidJsController(), js), "mraid_js.txt", "MraidJSController");
    }

    @Test
    public void webCheckScriptCacheIsReplacedAndAFailureOnlyLogged() throws Exception {
        checkScriptCache(js -> new WebCheckEnvWriteRunnable(new WebCheckController(), js), "web_check_env_js_file.txt",
                WebCheckController.tag());
    }

    /**
     * Writing two scripts must leave only the second in the MBRIDGE_OTHER file, so each write
     * replaces the file; a null script must only log under the given tag, not throw.
     */
    private static void checkScriptCache(Function<String, Runnable> writer, String fileName, String tag) throws Exception {
        File file = new File(DirectoryManager.getDirectoryPath(DirectoryType.MBRIDGE_OTHER), fileName);
        writer.apply("old();").run();
        writer.apply("window.check();").run();
        assertEquals("window.check();", new String(Files.readAllBytes(file.toPath())));
        writer.apply(null).run();
        assertFalse(logs(tag).isEmpty());
    }

    // --- helpers

    private MainActivity start() {
        // setup() takes the activity through create, start and resume; idling then runs every load
        // and callback posted to the main looper.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private void setting(String key, String value) {
        // Writes into the meta-data Bundle that Robolectric keeps for the package, so later
        // lookups through the package manager see the change.
        Bundle metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        metaData.putString(key, value);
    }

    private static BaseAd ad() {
        return AdHelper.Holder.INSTANCE.ad;
    }

    private void show(int banner, boolean top) {
        if (banner == 1) {
            ad().showBanner1(top);
        } else {
            ad().showBanner2(top);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long lastScheduledDelayMillis() {
        // The clock stands still between post and read, so the task's uptime minus the current
        // uptime is the delay it was posted with, e.g. 2000 for a 2-second retry.
        return shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }

    private static List<ShadowLog.LogItem> logs(String tag) {
        return ShadowLog.getLogsForTag(tag);
    }

    private static boolean logged(String tag, String text) {
        // Matches substrings, so "initialize" also matches any longer message that contains it.
        return logs(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    /** What the Unity game was sent, as method(message). */
    private static List<String> unity() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : logs("Unity")) {
            // Drops everything up to and including the first dot, leaving method(message); a line
            // with no dot is kept whole, since indexOf gives -1.
            messages.add(item.msg.substring(item.msg.indexOf('.') + 1));
        }
        return messages;
    }

    private File todaysLogFile() {
        // Named by today's date in yyyy-MM-dd form with the US locale, so the digits stay ASCII.
        return new File(app.getExternalFilesDir("logs"), new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
    }

    /** The file logger writes on its own thread: waits up to five seconds for the text. */
    private static String awaitFile(File file, String text) throws Exception {
        // Up to 50 tries 100 ms apart; the file can exist before the text arrives, so both are
        // checked each time.
        for (int i = 0; i < 50; i++) {
            if (file.exists()) {
                String content = new String(Files.readAllBytes(file.toPath()));
                if (content.contains(text)) {
                    return content;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError(file + " does not contain " + text);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object object, String name) {
        // Walks up from the runtime class, so a field declared in a superclass is found too.
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                // The cast to T is unchecked, so a wrong type fails only at the caller's
                // assignment.
                return (T) field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        // Reached only when no class in the chain declares that name.
        throw new AssertionError("no field " + name);
    }
}
