/*
 * Short name of the xlog logging library (com.elvishew:xlog): xlog's built-in object formatters and its
 * warning output.
 */
package g.e.a.f.a;

import com.elvishew.xlog.formatter.message.object.ObjectFormatter;
import com.elvishew.xlog.internal.DefaultsFactory;
import com.elvishew.xlog.internal.Platform;

import java.util.Map;

public class a {

    public static Map<Class<?>, ObjectFormatter<?>> a() {
        return DefaultsFactory.builtinObjectFormatters();
    }

    public static void d(String msg) {
        Platform.get().warn(msg);
    }
}
