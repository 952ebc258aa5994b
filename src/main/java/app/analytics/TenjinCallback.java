/*
 * Tenjin callback that looks in deeplinkData for the deferred deeplink URL key only on a success
 * reported as both installed and first run; the constructor keeps nothing from its argument.
 */
package app.analytics;

import com.tenjin.android.Callback;

import java.util.Map;

public class TenjinCallback implements Callback {
    public TenjinCallback(TenjinConfig tenjinConfig) {

    }

    @Override
    public void onSuccess(boolean installed, boolean firstRun, Map<String, String> deeplinkData) {
        if (firstRun && installed) {
            // 以下是检查从Tenjin服务器成功返回延迟跳转数据的方法
            // Check to see if the data is valid
            deeplinkData.containsKey("deferred_deeplink_url");
        }
    }
}
