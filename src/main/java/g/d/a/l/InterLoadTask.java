/*
 * Runnable that, when run, calls loadInter on whatever ad the given InterAdTarget holds at that
 * moment.
 */
package g.d.a.l;

import com.torneno.advertisement.model.InterAdTarget;

public final class InterLoadTask implements Runnable {
    public final InterAdTarget target;

    @Override
    public final void run() {
        target.ad.loadInter();
    }

    public InterLoadTask(InterAdTarget target) {
        this.target = target;
    }
}
