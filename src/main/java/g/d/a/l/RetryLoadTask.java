/*
 * Runnable posted after a failed native load; when it runs it asks the loader for another ad only
 * if none is ready by then.
 */
package g.d.a.l;

import android.util.Log;

public final class RetryLoadTask implements Runnable {
    public final InterInsteadAd instead;

    @Override
    public final void run() {
        Log.d("InterInstead", "load: ");
        if (!instead.ready) {
            instead.loader.loadAd();
        }
    }

    public RetryLoadTask(InterInsteadAd instead) {
        this.instead = instead;
    }
}
