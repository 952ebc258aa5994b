/*
 * Short name of the xlog logging library (com.elvishew:xlog): the global entry, holding the logger, its
 * configuration and printer once initialised.
 */
package g.e.a;

public class c_2 {
    public static b_2 a;
    public static g.e.a.a b;
    public static g.e.a.g.a c;
    public static boolean d;

    public static void a() {
        if (!d) {
            throw new IllegalStateException("Do you forget to initialize XLog?");
        }
    }
}
