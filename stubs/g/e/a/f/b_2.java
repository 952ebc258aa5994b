/*
 * Short name of the xlog logging library (com.elvishew:xlog): the line separator.
 */
package g.e.a.f;

import com.elvishew.xlog.internal.SystemCompat;

public class b_2 {
    public static final String a_4 = SystemCompat.lineSeparator;
}
