/*
 * Reflection helpers: a shared access filter field, and a formatter that renders a constructor as
 * its class followed by its parameter types.
 */
package reflection;

import helpers.AccessFilter;
import java.lang.reflect.Constructor;

public final class ReflectionUtil {
    public static AccessFilter filter;

    // "pkg.Type(int, java.lang.String)"
    public static String describeConstructor(Constructor c) {
        StringBuilder s = new StringBuilder(c.getDeclaringClass().getName()).append('(');
        Class[] p = c.getParameterTypes();
        for (int i = 0; i < p.length; i++) {
            // The separator goes before every parameter but the first; Class.getName means an
            // int[] parameter prints as "[I", and no parameters give "pkg.Type()".
            s.append(i > 0 ? ", " : "").append(p[i].getName());
        }
        return s.append(')').toString();
    }
}
