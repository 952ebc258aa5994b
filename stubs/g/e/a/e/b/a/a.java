/*
 * Short name of the xlog logging library (com.elvishew:xlog): the default JSON formatter.
 */
package g.e.a.e.b.a;

public class a extends com.elvishew.xlog.formatter.message.json.DefaultJsonFormatter {
}
