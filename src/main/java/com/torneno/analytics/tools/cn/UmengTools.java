/*
 * Reads the Umeng app key and channel from the manifest meta-data, logs the channel and starts
 * Umeng on the phone device type; getInstance always returns the one static instance.
 */
package com.torneno.analytics.tools.cn;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import game.base.app.common.util.AppUtils;

/**
 * Starts Umeng analytics with the app key and channel of the manifest meta-data.
 */
public class UmengTools {
    private static final UmengTools INSTANCE = new UmengTools();

    public static UmengTools getInstance() {
        return INSTANCE;
    }

    /**
     * A key missing from the meta-data comes back as null and is passed to UMConfigure.init as it
     * is.
     */
    public void init(Context context) {
        String appKey = AppUtils.getMetaData(context, "UMENG_APPKEY");
        String channel = AppUtils.getMetaData(context, "UMENG_CHANNEL");
        AppUtils.log("UmengTools", "init umeng, channel:" + channel);
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
