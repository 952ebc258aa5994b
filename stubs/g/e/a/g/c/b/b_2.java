/*
 * Short name of the xlog logging library (com.elvishew:xlog): a plain backup strategy.
 */
package g.e.a.g.c.b;

public interface b_2 extends com.elvishew.xlog.printer.file.backup.BackupStrategy {
}
