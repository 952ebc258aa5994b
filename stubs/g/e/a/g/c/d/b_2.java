/*
 * Short name of the xlog logging library (com.elvishew:xlog): the log file named by date.
 */
package g.e.a.g.c.d;

public class b_2 extends com.elvishew.xlog.printer.file.naming.DateFileNameGenerator {
}
