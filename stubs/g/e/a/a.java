/*
 * Short name for xlog's log configuration and its builder (com.elvishew:xlog). The app sets the
 * builder's fields directly, which xlog keeps private, so this builds through LogConfiguration.Builder.
 */
package g.e.a;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.formatter.border.BorderFormatter;
import com.elvishew.xlog.formatter.message.json.JsonFormatter;
import com.elvishew.xlog.formatter.message.object.ObjectFormatter;
import com.elvishew.xlog.formatter.message.throwable.ThrowableFormatter;
import com.elvishew.xlog.formatter.message.xml.XmlFormatter;
import com.elvishew.xlog.formatter.stacktrace.StackTraceFormatter;
import com.elvishew.xlog.formatter.thread.ThreadFormatter;

import java.util.Map;

public class a {
    /** The log level: lines below it are dropped. */
    public final int a;
    /** The throwable formatter. */
    public final ThrowableFormatter b;
    /** The same configuration as xlog's own. */
    public final LogConfiguration c;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public a(a_2 builder) {
        LogConfiguration.Builder xlogBuilder = new LogConfiguration.Builder()
                .logLevel(builder.a)
                .jsonFormatter(builder.b)
                .xmlFormatter(builder.c)
                .throwableFormatter(builder.d)
                .threadFormatter(builder.e)
                .stackTraceFormatter(builder.f)
                .borderFormatter(builder.g);
        for (Map.Entry<Class<?>, ObjectFormatter<?>> entry : builder.h.entrySet()) {
            xlogBuilder.addObjectFormatter((Class) entry.getKey(), (ObjectFormatter) entry.getValue());
        }
        this.a = builder.a;
        this.b = builder.d;
        this.c = xlogBuilder.build();
    }

    public static class a_2 {
        public int a;
        public JsonFormatter b;
        public XmlFormatter c;
        public ThrowableFormatter d;
        public ThreadFormatter e;
        public StackTraceFormatter f;
        public BorderFormatter g;
        public Map<Class<?>, ObjectFormatter<?>> h;
    }
}
