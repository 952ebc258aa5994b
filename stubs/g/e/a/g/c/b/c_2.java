/*
 * Short name of the xlog logging library (com.elvishew:xlog): the backup strategy by file size.
 */
package g.e.a.g.c.b;

public class c_2 extends com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy implements g.e.a.g.c.b.b_2 {

    public c_2(long maxSize) {
        super(maxSize);
    }
}
