/*
 * Short name of the xlog logging library (com.elvishew:xlog): the default XML formatter.
 */
package g.e.a.e.b.d;

public class a extends com.elvishew.xlog.formatter.message.xml.DefaultXmlFormatter {
}
