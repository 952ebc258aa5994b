/*
 * Short name of the xlog logging library (com.elvishew:xlog): the clean strategy that removes log files older than a given age.
 */
package g.e.a.g.c.c;

public class b_2 extends com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy {

    public b_2(long maxTimeMillis) {
        super(maxTimeMillis);
    }
}
