/*
 * Short name of the xlog logging library (com.elvishew:xlog): the default line format.
 */
package g.e.a.d;

public class a extends com.elvishew.xlog.flattener.DefaultFlattener {
}
