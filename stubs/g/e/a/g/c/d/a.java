/*
 * Short name of the xlog logging library (com.elvishew:xlog): the fixed log file name.
 */
package g.e.a.g.c.d;

public class a extends com.elvishew.xlog.printer.file.naming.ChangelessFileNameGenerator {

    public a(String fileName) {
        super(fileName);
    }
}
