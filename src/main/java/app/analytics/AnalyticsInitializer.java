package app.analytics;

import android.content.Context;

import com.torneno.analytics.tools.cn.UmengTools;
import com.tenjin.android.TenjinSDK;

import game.base.app.common.util.AppUtils;

public class AnalyticsInitializer {

    // Tenjin 配置和友盟统计SDK 初始化
    public static void initAnalytics(Context context) {
        // tenjin 配置
        TenjinConfig tenjinConfig = TenjinConfig.ConfigHolder.instance;
        tenjinConfig.apiKey = AppUtils.getMetaData(context, "tenjin_api_key");
        // Only fills in TenjinConfig. On the Google Play channel the store is googleplay and Umeng
        // is skipped; otherwise the store is other and Umeng starts.
        if (AppUtils.isGooglePlayChannel(context)) {
            tenjinConfig.storeType = TenjinSDK.AppStoreType.googleplay;
        } else {
            tenjinConfig.storeType = TenjinSDK.AppStoreType.other;
        }
        // umeng 初始化
        if (!AppUtils.isGooglePlayChannel(context)) {
            UmengTools.getInstance().init(context);
        }
    }

}
