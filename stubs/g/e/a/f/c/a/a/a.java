/*
 * Short name of the xlog logging library (com.elvishew:xlog): wraps a plain backup strategy.
 */
package g.e.a.f.c.a.a;

public class a extends com.elvishew.xlog.internal.printer.file.backup.BackupStrategyWrapper implements g.e.a.g.c.b.a {

    public a(g.e.a.g.c.b.b_2 backupStrategy) {
        super(backupStrategy);
    }

    @Override
    public int c() {
        return getMaxBackupIndex();
    }
}
