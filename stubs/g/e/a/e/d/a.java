/*
 * Short name of the xlog logging library (com.elvishew:xlog): the default thread formatter.
 */
package g.e.a.e.d;

public class a extends com.elvishew.xlog.formatter.thread.DefaultThreadFormatter {
}
