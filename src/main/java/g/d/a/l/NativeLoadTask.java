/*
 * Runnable that, when run, calls loadNative on whatever ad the given NativeAdTarget holds at that
 * moment.
 */
package g.d.a.l;

import com.torneno.advertisement.model.NativeAdTarget;

public final class NativeLoadTask implements Runnable {
    public final NativeAdTarget target;

    @Override
    public final void run() {
        target.ad.loadNative();
    }

    public NativeLoadTask(NativeAdTarget target) {
        this.target = target;
    }
}
