package game.sdk.core.dispatch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands tasks from the game's thread to the listeners that the main thread registers.
 */
public class EventDispatcher {

    public interface Listener {
        void onDispatch(Runnable task);
    }

    public static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static void dispatch(Runnable task) {
        for (Listener listener : listeners) {
            listener.onDispatch(task);
        }
    }
}
