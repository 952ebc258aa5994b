/*
 * Short name of the xlog logging library (com.elvishew:xlog): the default throwable formatter.
 */
package g.e.a.e.b.c;

public class a extends com.elvishew.xlog.formatter.message.throwable.DefaultThrowableFormatter {

    public String a(Throwable throwable) {
        return format(throwable);
    }
}
