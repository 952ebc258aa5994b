/*
 * Single shared holder, reached only through ConfigHolder.instance, for the Tenjin API key and app
 * store type.
 */
package app.analytics;

import com.tenjin.android.TenjinSDK;

public class TenjinConfig {

    public static class ConfigHolder {
        public static final TenjinConfig instance = new TenjinConfig();
    }

    public String apiKey;
    public TenjinSDK.AppStoreType storeType;

    private TenjinConfig() {
    }
}
