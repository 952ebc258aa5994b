/*
 * Writes a log line that includes the calling thread's name, the event id and the fields, then
 * wraps them in a DesignEventTask and hands it to EventDispatcher.
 */
package com.torneno.analytics.tool;

import game.base.app.common.util.AppUtils;
import app.analytics.DesignEventTask;
import game.sdk.core.dispatch.EventDispatcher;

public class GameClientApi {
    private static final String TAG = "GameClientApi";

    public static void addDesignEventWithEventId(String eventId, String fields) {
        AppUtils.log(TAG, Thread.currentThread().getName() + " addDesignEventWithEventId: " + eventId + "  fields: " + fields);
        EventDispatcher.dispatch(new DesignEventTask(eventId, fields));
    }
}
