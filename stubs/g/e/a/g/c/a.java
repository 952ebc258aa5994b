/*
 * Short name for xlog's file printer and its builder (com.elvishew:xlog). The app sets the builder's
 * fields directly, which xlog keeps package-private, so this builds through FilePrinter.Builder.
 */
package g.e.a.g.c;

import com.elvishew.xlog.flattener.Flattener2;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.BackupStrategy2;
import com.elvishew.xlog.printer.file.clean.CleanStrategy;
import com.elvishew.xlog.printer.file.naming.FileNameGenerator;

public class a implements Printer {
    private final FilePrinter printer;

    public a(b_2 builder) {
        printer = new FilePrinter.Builder(builder.a)
                .fileNameGenerator(builder.b)
                .backupStrategy(builder.c)
                .cleanStrategy(builder.d)
                .flattener(builder.e)
                .build();
    }

    @Override
    public void println(int logLevel, String tag, String msg) {
        printer.println(logLevel, tag, msg);
    }

    public static class b_2 {
        /** The folder of the log files. */
        public final String a;
        public FileNameGenerator b;
        public BackupStrategy2 c;
        public CleanStrategy d;
        public Flattener2 e;

        public b_2(String folder) {
            this.a = folder;
        }
    }
}
