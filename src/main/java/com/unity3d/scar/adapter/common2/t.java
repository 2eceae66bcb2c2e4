/*
 * Abstract base for property references that adds a g flag to c and compares instances by
 * container, name, signature and receiver. When g is set, j() returns this, m() refuses with
 * UnsupportedOperationException, and toString falls back to a fixed text.
 */
package com.unity3d.scar.adapter.common2;

import ai.prinolix.ads.StringBuilderFactory;
import ai.prinolix.ads.providers.applovin.AppLovinStringBuilder;
import ai.prinolix.cipher.CipherUtil;

public abstract class t extends c implements kotlin.reflect.i {
    public final boolean g;

    public t() {
        super(c.a.a, null, null, null, false);
        g = false;
    }

    public t(Object receiver, Class owner, String name, String signature, int flags) {
        // Bit 1 of flags is the top-level flag and bit 2 sets g; for example flags 1 gives
        // top-level true and g false, while 0 clears both.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.g = (flags & 2) == 2;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (other instanceof t) {
            t reference = (t) other;

            // Equal t instances need equal containers, names, signatures and receivers; the owner
            // class itself is compared only through l().
            return l().equals(reference.l())
                    && d_3.equals(reference.d_3)
                    && e_3.equals(reference.e_3)
                    && kotlin.jvm.internal.Intrinsics.areEqual(b_3, reference.b_3);
        }

        if (other instanceof kotlin.reflect.i) {
            // Another kotlin.reflect.i is compared against this reference's resolved object, so
            // equality is decided by that object's equals.
            return other.equals(j());
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the container hash with the name and then adds the signature hash, leaving the
        // receiver out.
        int result = l().hashCode() * 31;
        result = CipherUtil.accumulateHash(d_3, result, 31);
        return e_3.hashCode() + result;
    }

    @Override
    public final kotlin.reflect.a j() {
        return g ? this : super.j();
    }

    public final kotlin.reflect.i m() {
        if (g) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties");
        }
        // A resolved object other than this is the property to use; when k() returned this, the
        // call ends in kotlin.jvm.a.
        kotlin.reflect.a reflected = j();
        if (reflected != this) {
            return ((kotlin.reflect.i) reflected);
        }
        throw new kotlin.jvm.a();
    }

    @Override
    public final String toString() {
        kotlin.reflect.a reflected = j();
        if (reflected != this) {
            return reflected.toString();
        }
        // Builds the fallback text from "property ", the name and a suffix noting that Kotlin
        // reflection is not available.
        return AppLovinStringBuilder.appendAndToString(StringBuilderFactory.create("property "), d_3,
                " (Kotlin reflection is not available)");
    }
}
