package game.base.app.common.util;

import android.content.Context;

import sdk.common.util.core.log.LogUtil;

public class AppUtils {
    public static final String GOOGLE_PLAY_CHANNEL = "googleplay";

    public static String getMetaData(Context context, String key) {
        return LogUtil.getConfigString(context, key);
    }

    /**
     * True when the setting "channel" names the Google Play build.
     */
    public static boolean isGooglePlayChannel(Context context) {
        return GOOGLE_PLAY_CHANNEL.equals(getMetaData(context, "channel"));
    }

    /**
     * dp to pixels with the display density, rounded.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void log(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }
}
