/*
 * Short name for xlog's logger (com.elvishew:xlog), whose configuration field and print method xlog
 * keeps package-private. Built through xlog's Logger.Builder once xlog holds the same configuration
 * and printer.
 */
package g.e.a;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.Printer;

public class b_2 {
    public final a a;
    private final Logger logger;

    public b_2(a config, Printer printer) {
        this.a = config;
        XLog.init(config.c, printer);
        this.logger = new Logger.Builder().printers(printer).build();
    }

    /** Prints the message at that level. */
    public void b(int level, String msg) {
        logger.log(level, msg);
    }
}
