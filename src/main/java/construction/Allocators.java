/*
 * The Unsafe instance and its method are looked up once, when INSTANCE is built; if the lookup
 * fails, the class fails to initialize. Objects made this way skip constructors and field
 * initializers, so their fields hold zero, false or null.
 */
package construction;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

// Makes instances without running a constructor, through sun.misc.Unsafe.allocateInstance.
public final class Allocators {
    public static final Allocators INSTANCE = new Allocators();
    public final Object unsafe;
    public final Method allocateInstance;

    private Allocators() {
        try {
            Class c = Class.forName("sun.misc.Unsafe");
            Field f = c.getDeclaredField("theUnsafe");
            // theUnsafe is a private field, so access checks must be lifted before it is read.
            f.setAccessible(true);
            // null is passed because theUnsafe is a static field.
            unsafe = f.get(null);
            allocateInstance = c.getMethod("allocateInstance", Class.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Object allocate(Class type) throws Exception {
        // Interfaces are checked first: interface types also carry the abstract modifier, so this
        // order gives the more precise message.
        int m = type.getModifiers();
        if (Modifier.isInterface(m)) {
            throw new UnsupportedOperationException("Interfaces can't be instantiated! Interface name: " + type.getName());
        }
        if (Modifier.isAbstract(m)) {
            throw new UnsupportedOperationException("Abstract classes can't be instantiated! Class name: " + type.getName());
        }
        // Method.invoke wraps any failure in InvocationTargetException, which propagates through
        // the throws clause.
        return allocateInstance.invoke(unsafe, type);
    }
}
