// Stand-in for the B4A runtime's JavaObject, which no registry serves: calls a held object's
// methods by reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class JavaObject {
    private Object object;

    public void InitializeContext(BA ba) {
        object = ba.context;
    }

    /** Calls the held object's public method of that name and parameter count; null params mean none. */
    public Object RunMethod(String MethodName, Object[] Params) throws Exception {
        if (Params == null)
            Params = new Object[0];
        // Matches by name and count only, while B4A's JavaObject also matches argument types.
        for (Method m : object.getClass().getMethods()) {
            if (m.getName().equals(MethodName) && m.getParameterCount() == Params.length)
                return m.invoke(object, Params);
        }
        throw new NoSuchMethodException(MethodName);
    }

    public JavaObject RunMethodJO(String MethodName, Object[] Params) throws Exception {
        JavaObject jo = new JavaObject();
        jo.object = RunMethod(MethodName, Params);
        return jo;
    }
}
