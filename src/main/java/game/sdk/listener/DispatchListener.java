/*
 * Runs each task that EventDispatcher hands it at once, on the thread that called dispatch.
 */
package game.sdk.listener;

import game.sdk.core.dispatch.EventDispatcher;

/**
 * Runs each dispatched task.
 */
public class DispatchListener implements EventDispatcher.Listener {
    public static final DispatchListener INSTANCE = new DispatchListener();

    @Override
    public void onDispatch(Runnable task) {
        task.run();
    }
}
