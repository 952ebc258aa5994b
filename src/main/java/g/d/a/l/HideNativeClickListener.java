/*
 * Click listener that hides the native ad of the given ApplovinAd each time its view is clicked.
 */
package g.d.a.l;

import android.view.View;

import com.torneno.advertisement.model.ApplovinAd;

public final class HideNativeClickListener implements View.OnClickListener {
    public final ApplovinAd ad;

    @Override
    public final void onClick(View view) {
        ad.hideNative();
    }

    public HideNativeClickListener(ApplovinAd ad) {
        this.ad = ad;
    }
}
