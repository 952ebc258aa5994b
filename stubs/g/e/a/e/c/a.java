/*
 * Short name of the xlog logging library (com.elvishew:xlog): the default stack-trace formatter.
 */
package g.e.a.e.c;

public class a extends com.elvishew.xlog.formatter.stacktrace.DefaultStackTraceFormatter {
}
