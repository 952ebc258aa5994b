package game.sdk.core.storage;

import android.content.Context;

public class PreferenceCache {
    /** The mode the "preference_cache" preferences are opened with. */
    public static int mode = Context.MODE_PRIVATE;
}
