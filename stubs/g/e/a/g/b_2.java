/*
 * Short name of the xlog logging library (com.elvishew:xlog): a set of printers, itself a printer.
 */
package g.e.a.g;

public class b_2 extends com.elvishew.xlog.printer.PrinterSet implements g.e.a.g.a {

    public b_2(g.e.a.g.a... printers) {
        super(printers);
    }
}
