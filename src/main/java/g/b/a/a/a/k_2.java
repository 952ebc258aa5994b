package g.b.a.a.a;

import android.content.Context;

import game.base.app.common.util.AppUtils;
import sdk.common.util.core.log.LogUtil;

/**
 * Short names for the settings, channel and log utilities of LogUtil and AppUtils.
 */
public class k_2 {

    public static boolean A0(Context context) {
        return AppUtils.isGooglePlayChannel(context);
    }

    public static void s0(String tag, String msg) {
        LogUtil.debug(tag, msg);
    }

    /**
     * dp to pixels with the display density, rounded.
     */
    public static int t0(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void u0(String tag, String msg) {
        LogUtil.error(tag, msg);
    }

    public static String v0(Context context, String key) {
        return LogUtil.getConfigString(context, key);
    }

    public static void w0(String tag, String msg) {
        LogUtil.info(tag, msg);
    }
}
