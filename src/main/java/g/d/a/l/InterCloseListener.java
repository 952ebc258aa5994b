/*
 * Close-button handler for the native ad shown in place of an interstitial. It clears the overlay
 * container, asks the loader for a new native ad if none is waiting, destroys the ad that was just
 * shown through the loader, and then tells GameClientApi that the interstitial closed.
 */
package g.d.a.l;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.torneno.advertisement.GameClientApi;

public final class InterCloseListener implements View.OnClickListener {
    public final InterInsteadAd instead;

    @Override
    public final void onClick(View view) {
        ViewGroup container = instead.container;
        if (container != null) {
            container.removeAllViews();
            Log.d("InterInstead", "load: ");
            // showInterAd cleared ready when it displayed the ad, so a close normally starts a
            // fresh load here.
            if (!instead.ready) {
                instead.loader.loadAd();
            }
        }
        MaxNativeAdLoader loader = instead.loader;
        if (loader != null) {
            MaxAd ad = instead.ad;
            if (ad != null) {
                loader.destroy(ad);
            }
        }
        GameClientApi.onInterClosed();
    }

    public InterCloseListener(InterInsteadAd instead) {
        this.instead = instead;
    }
}
