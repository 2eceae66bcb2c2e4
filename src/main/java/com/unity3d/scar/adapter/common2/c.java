/*
 * Abstract serializable base that records a receiver, owner class, name, signature and a top-level
 * flag, and lazily resolves a reflected counterpart through k(). The resolved object is cached in
 * the transient field a_5, so it is not serialized and is recomputed after deserialization. l()
 * turns the owner into a container, either a p for top-level members or an object from z.a(owner).
 */
package com.unity3d.scar.adapter.common2;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Objects;

public abstract class c implements kotlin.reflect.a, Serializable {
    public final Object b_3;

    /**
     * Filled by j() on first use; null until then.
     */
    public transient kotlin.reflect.a a_5;
    public final Class c_3;
    public final String d_3;
    public final String e_3;
    public final boolean f_3;

    public c(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.b_3 = receiver;
        this.c_3 = owner;
        this.d_3 = name;
        this.e_3 = signature;
        this.f_3 = isTopLevel;
    }

    public kotlin.reflect.a j() {
        kotlin.reflect.a reflected = this.a_5;
        if (reflected == null) {
            // Caches the result of k() so later calls return the same object.
            this.a_5 = reflected = k();
        }
        return reflected;
    }

    public abstract kotlin.reflect.a k();

    public final kotlin.reflect.d l() {
        Class owner = this.c_3;
        // A null owner yields a null container.
        if (owner == null) {
            return null;
        }
        if (f_3) {
            // The non-null check on z.a runs z's static initializer before p is built.
            Objects.requireNonNull(z.a);
            return new p(owner);
        }
        return z.a(owner);

    }

    /**
     * Marker passed as the receiver by constructors that have none; readResolve returns the shared
     * instance, so a deserialized marker stays identical to a.
     */
    public static final class a implements Serializable {
        public static final a a = new a();

        private Object readResolve() throws ObjectStreamException {
            return a;
        }
    }
}
