/*
 * Short name of the xlog logging library (com.elvishew:xlog): the backup strategy that never backs up.
 */
package g.e.a.g.c.b;

public class d_2 extends com.elvishew.xlog.printer.file.backup.NeverBackupStrategy implements g.e.a.g.c.b.b_2 {
}
