/*
 * Short name of the xlog logging library (com.elvishew:xlog): the default border formatter.
 */
package g.e.a.e.a;

public class a extends com.elvishew.xlog.formatter.border.DefaultBorderFormatter {
}
