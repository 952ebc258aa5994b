package game.sdk.ads;

import g.d.a.l.BaseAd;

/**
 * Holds the ad facade that MainActivity creates; the Unity game reaches it through Holder.INSTANCE.
 */
public class AdHelper {

    public static class Holder {
        public static final AdHelper INSTANCE = new AdHelper();
    }

    public BaseAd ad;

    private AdHelper() {
    }
}
