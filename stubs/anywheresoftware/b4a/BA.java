// Stand-in for the B4A runtime's BA, which no registry serves: the context a module runs in, and
// the events it raises.
package anywheresoftware.b4a;

import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;
import java.util.Locale;

public class BA {
    public static final Locale cul = Locale.US;
    public Context context;
    public BA processBA;

    public BA(Context context) {
        this.context = context;
    }

    /**
     * Calls the module's sub for the event, a method named "_" + the event's lowercase name that
     * takes the params; returns its result, or null when the module has no such sub.
     */
    public Object raiseEvent(Object sender, String event, Object... params) {
        String sub = "_" + event.toLowerCase(cul);
        for (Method m : context.getClass().getMethods()) {
            if (m.getName().equals(sub) && m.getParameterCount() == params.length) {
                try {
                    return m.invoke(context, params);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return null;
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version {
        float value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Author {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ActivityObject {
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Hide {
    }
}
