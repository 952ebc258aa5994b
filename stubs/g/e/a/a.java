/*
 * Short name of the xlog logging library (com.elvishew:xlog): the log configuration and its builder, built
 * through xlog's LogConfiguration.Builder.
 */
package g.e.a;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.formatter.message.object.ObjectFormatter;

import java.util.Map;

public class a {
    /** The log level: lines below it are dropped. */
    public final int a;
    /** The throwable formatter. */
    public final g.e.a.e.b.c.a b;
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
        public g.e.a.e.b.a.a b;
        public g.e.a.e.b.d.a c;
        public g.e.a.e.b.c.a d;
        public g.e.a.e.d.a e;
        public g.e.a.e.c.a f;
        public g.e.a.e.a.a g;
        public Map<Class<?>, ObjectFormatter<?>> h;
    }
}
