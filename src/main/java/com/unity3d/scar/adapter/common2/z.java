/*
 * Holds the process-wide reflection factory and an empty array. The static block tries to load the
 * class by name and casts its instance to a0; if that class is absent or fails to cast or
 * instantiate, it falls back to a plain a0. a(Class) wraps a Java class in an e.
 */
package com.unity3d.scar.adapter.common2;

import java.util.Objects;

public final class z {
    public static final a0 a;
    public static final kotlin.reflect.b[] b;

    static {
        a0 factory = null;
        try {
            factory = (a0) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }

        // Only the four caught exceptions lead to the fallback; any other error from loading
        // propagates out of the static initializer.
        a = factory == null ? new a0() : factory;
        b = new kotlin.reflect.b[0];
    }

    public static kotlin.reflect.b a(Class javaClass) {
        // Checks the factory is set, though the returned e is built directly from the class.
        Objects.requireNonNull(a);
        return new e(javaClass);
    }
}
