/*
 * Runnable that sends one GameAnalytics design event whose id is category and action joined by a
 * colon, so "shop" and "buy" give "shop:buy".
 */
package app.analytics;

import com.gameanalytics.sdk.GameAnalytics;

public final class DesignEventTask implements Runnable {
    public final String category;
    public final String action;

    @Override
    public final void run() {
        GameAnalytics.addDesignEvent(category + ":" + action);
    }

    public DesignEventTask(String category, String action) {
        this.category = category;
        this.action = action;
    }
}
