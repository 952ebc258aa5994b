/*
 * Short name for xlog's global entry (com.elvishew:xlog), whose logger, configuration, printer and
 * initialised flag xlog keeps package-private; the app sets them directly.
 */
package g.e.a;

import com.elvishew.xlog.printer.Printer;

public class c_2 {
    public static b_2 a;
    public static g.e.a.a b;
    public static Printer c;
    public static boolean d;

    public static void a() {
        if (!d) {
            throw new IllegalStateException("Do you forget to initialize XLog?");
        }
    }
}
