/*
 * Short name of the xlog logging library (com.elvishew:xlog): a printer.
 */
package g.e.a.g;

public interface a extends com.elvishew.xlog.printer.Printer {
}
