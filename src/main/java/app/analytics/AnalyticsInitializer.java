package app.analytics;

import android.content.Context;

import com.torneno.analytics.tools.cn.UmengTools;
import com.tenjin.android.TenjinSDK;

import g.b.a.a.a.k_2;

public class AnalyticsInitializer {

    // Tenjin 配置和友盟统计SDK 初始化
    public static void initAnalytics(Context context) {
        // tenjin 配置
        TenjinConfig tenjinConfig = TenjinConfig.ConfigHolder.instance;
        tenjinConfig.apiKey = k_2.v0(context, "tenjin_api_key");
        // Only fills in TenjinConfig. When k_2.A0 is true the store is googleplay and Umeng is
        // skipped; otherwise the store is other and Umeng starts.
        if (k_2.A0(context)) {
            tenjinConfig.storeType = TenjinSDK.AppStoreType.googleplay;
        } else {
            tenjinConfig.storeType = TenjinSDK.AppStoreType.other;
        }
        // umeng 初始化
        if (!k_2.A0(context)) {
            UmengTools.getInstance().init(context);
        }
    }

}
