/*
 * Base class for an ad backend: subclasses supply init, load, ready and show hooks for
 * interstitial, rewarded, two banner slots and native ads, and the public methods ending in Ad
 * guard those hooks behind the init flags. Once the subclass reports its SDK ready, initSuccess
 * runs each format's init and starts loading the ones that succeed; banners also need
 * viewContainer set first. When no interstitial is ready, a native ad held by an InterInsteadAd is
 * shown full-screen instead and closed through InterCloseListener. Native placements arrive as
 * JSON giving size, offset, type and index.
 */
package g.d.a.l;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hhee.crazycrusher.R;

import game.base.app.common.util.AppUtils;
import sdk.common.util.core.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAd {

    /**
     * Milliseconds addCloseView waits before attaching the close button.
     */
    public static final long CLOSE_SHOW_DELAY_TIME = 1000;
    public static final int NATIVE_TEMPLATE = 1;
    public static final int NATIVE_FEED = 2;
    private static final String TAG = "BaseAd";
    /**
     * Set only by initSuccess; showInterAd, showRewardAd, showNativeAd and hideNativeAd refuse to
     * run while it is false.
     */
    public boolean isInit=false;
    public boolean isInitInter =false;
    public boolean isInitReward =false;
    public boolean isInitBanner1 =false;
    public boolean isInitBanner2 =false;
    public boolean isInitNative =false;

    public Activity mActivity;
    public RelativeLayout viewContainer;
    /**
     * Typed as the marker interface but cast to InterInsteadAd wherever it is read, so any
     * non-null value must be an InterInsteadAd or the cast throws.
     */
    private InterInsteadListener mInterInstead;

    /**
     * initSdk is left to the owner, which calls it once setViewContainer has run.
     */
    public BaseAd(Activity activity) {
        mActivity =activity;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setViewContainer(RelativeLayout container) {
        viewContainer = container;
    }

    public void setInterInstead(InterInsteadListener interListener) {
        this.mInterInstead = interListener;
    }

    public abstract void initSdk(Context context);
    /**
     * Meant to be called by the subclass once its SDK is ready. Each format's flag records its own
     * init result and only formats that initialized start loading; if viewContainer is still null
     * both banners are skipped and their flags stay false.
     */
    public void initSuccess(){
        isInit =true;
        isInitInter = initInter();
        if (isInitInter) {
            loadInter();
        }
        isInitReward = initReward();
        if (isInitReward) {
            loadReward();
        }
        if (viewContainer != null) {
            isInitBanner1 = initBanner1(viewContainer);
            if (isInitBanner1) {
                loadBanner1();
            }
            isInitBanner2 = initBanner2(viewContainer);
            if (isInitBanner2) {
                loadBanner2();
            }
        }else{
            LogUtil.info(TAG,"viewContainer is null");
        }
        isInitNative = initNative();
        if (isInitNative) {
            loadNative();
        }
    }

    public abstract boolean initInter();
    public abstract void loadInter();
    public abstract boolean isInterReady();
    public abstract void showInter();

    /**
     * True if the SDK interstitial is ready or, failing that, the native substitute reports a
     * loaded ad.
     */
    public boolean isInterReadyAd() {
        if (isInterReady()) {
            return true;
        }else if (mInterInstead != null && ((InterInsteadAd) mInterInstead).isReady()) {
            return true;
        }
        return false;
    }

    public void showInterAd() {
        if (!isInit){
            LogUtil.debug(TAG,"showInter failed, sdk or inter not init");
            return;
        }
        // The SDK interstitial always wins; the native substitute is used only when the real
        // interstitial is not ready.
        if (isInterReady()) {
            showInter();
        }else if (mInterInstead != null && ((InterInsteadAd) mInterInstead).isReady()){
            // 用原生广告代替插屏广告显示
            InterInsteadAd instead = (InterInsteadAd) mInterInstead;
            Log.d("InterInstead", "show: " + instead.ready);
            // ready is cleared before the view is shown, so the same native ad is never shown
            // twice; InterCloseListener starts the next load when the overlay closes.
            if (instead.ready) {
                instead.ready = false;
                // Clears any overlay left from an earlier show before adding the new one.
                instead.container.removeAllViews();
                View view = LayoutInflater.from(instead.activity).inflate(R.layout.native_for_inter, null);
                FrameLayout root = view.findViewById(R.id.ll_root);
                view.findViewById(R.id.iv_close).setOnClickListener(new InterCloseListener(instead));
                // The loaded native view goes into the layout's ll_root frame, and the whole
                // layout is stretched over the instead container that covers the activity content.
                root.addView(instead.nativeView);
                instead.container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        }else {
            LogUtil.info(TAG,"inter isn't ready and instead ad is not ready too");
        }
    }

    public abstract boolean initReward();
    public abstract void loadReward();
    public abstract boolean isRewardReady();
    public abstract void showReward();

    public boolean isRewardReadyAd() {
        return isRewardReady();
    }

    /**
     * Unlike showInterAd there is no substitute here; a reward that is not ready just logs and
     * returns.
     */
    public void showRewardAd() {
        if (!isInit || !isRewardReady()) {
            LogUtil.debug(TAG,"showReward failed, sdk or inter not init");
            return;
        }
        showReward();
    }

    public abstract boolean initBanner1(RelativeLayout container);
    public abstract void loadBanner1();
    public abstract boolean isBannerReady1();
    public abstract void showBanner1(boolean show);
    public abstract void hideBanner1();

    public abstract boolean initBanner2(RelativeLayout container);
    public abstract void loadBanner2();
    public abstract boolean isBannerReady2();
    public abstract void showBanner2(boolean show);
    public abstract void hideBanner2();

    public abstract boolean initNative();
    public abstract void loadNative();
    public abstract boolean isNativeReady(int type);
    public abstract void showNative(FrameLayout container, int type, int index);
    public abstract void hideNative();


    /**
     * param is a JSON object with width, height, x, y, type and index; any missing key reads as 0
     * through optInt.
     */
    public void showNativeAd(String param) {
        if (!isInit || !isInitNative || viewContainer == null) {
            LogUtil.debug(TAG,"showInter failed, sdk or inter not init, or viewContainer " + viewContainer);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(param);
            int width = jsonObject.optInt("width");
            int height = jsonObject.optInt("height");
            int x = jsonObject.optInt("x");
            int y = jsonObject.optInt("y");
            int nativeType = jsonObject.optInt("type");
            int screen = jsonObject.optInt("index");

            // Each call adds a new frame of width by height pixels anchored to the bottom of
            // viewContainer, with x as the left margin and y as the gap from the bottom; width
            // 300, height 250, x 20, y 40 gives a 300x250 box 20 px from the left and 40 px above
            // the bottom edge.
            FrameLayout frameLayout = new FrameLayout(mActivity);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.leftMargin  = x;
            layoutParams.bottomMargin = y;
            viewContainer.addView(frameLayout, layoutParams);
            showNative(frameLayout, nativeType, screen);
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.error(TAG,"parse native ad params error:" + e.getMessage());
        }
    }

    public void hideNativeAd() {
        if (!isInit || !isInitNative) {
            LogUtil.debug(TAG,"hideNativeAd failed, sdk or native not init");
            return;
        }
        hideNative();
    }

    /**
     * Builds a JSON string with the same type and index keys that showNativeAd reads; type 2 and
     * screen 1 give an object holding "type":2 and "index":1.
     */
    public String getGameClientMsg(int type, int screen) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("index", screen);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 在一定延时后将关闭按钮加入自定义广告界面
     * @param cParent 将要加入广告界面的关闭按钮父视图
     * @param onClickListener 关闭按钮的自定义的监听器
     */
    public void addCloseView(final ViewGroup cParent, final View.OnClickListener onClickListener) {
        // Close button is a square of side 45 dp, padding 10 dp, margin 2 dp, at the top-right of
        // cParent.
        final ImageView imageView = new ImageView(cParent.getContext());
        // dpToPx turns the sizes into pixels, so the button keeps the same physical size across
        // screen densities.
        final int closeLength = AppUtils.dpToPx(cParent.getContext(), 45);
        final int closePadding = AppUtils.dpToPx(cParent.getContext(), 10);
        final int closeMargin = AppUtils.dpToPx(cParent.getContext(), 2);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(closeLength, closeLength);
        params.setMargins(0, closeMargin, closeMargin, 0);
        params.gravity = Gravity.RIGHT | Gravity.TOP;
        imageView.setPadding(closePadding, closePadding, closePadding, closePadding);
        imageView.setLayoutParams(params);
        imageView.setImageResource(R.drawable.close);
        imageView.setOnClickListener(onClickListener);
        // Posted to the main thread so the button appears CLOSE_SHOW_DELAY_TIME (one second) after
        // the ad; the top-right gravity is a FrameLayout rule, so it applies when cParent is a
        // FrameLayout.
        new Handler(Looper.getMainLooper()).postDelayed(() -> cParent.addView(imageView), CLOSE_SHOW_DELAY_TIME);
    }

}
