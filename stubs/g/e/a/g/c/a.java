/*
 * Short name of the xlog logging library (com.elvishew:xlog): the file printer and its builder, built through
 * xlog's FilePrinter.Builder.
 */
package g.e.a.g.c;

import com.elvishew.xlog.flattener.Flattener2;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.clean.CleanStrategy;
import com.elvishew.xlog.printer.file.naming.FileNameGenerator;

public class a implements g.e.a.g.a {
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
        public g.e.a.g.c.b.a c;
        public CleanStrategy d;
        public Flattener2 e;

        public b_2(String folder) {
            this.a = folder;
        }
    }
}
