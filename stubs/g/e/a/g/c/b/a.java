/*
 * Short name of the xlog logging library (com.elvishew:xlog): a backup strategy with a max backup index, c().
 */
package g.e.a.g.c.b;

public interface a extends com.elvishew.xlog.printer.file.backup.BackupStrategy2, b_2 {
    int c();
}
