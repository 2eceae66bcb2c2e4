/*
 * Serializable descriptor of a callable with a bound receiver: a fixed owner class, the name
 * "popBackStack" and the JVM descriptor "popBackStack()Z", plus a flag and two numbers. L()
 * reports f, while equals and hashCode cover all seven fields, so two instances are equal exactly
 * when their receivers are equal. toString is delegated to the factory held in z.a.
 */
package com.unity3d.scar.adapter.common2;

import ai.prinolix.cipher.CipherUtil;

import java.io.Serializable;

public class a implements h, Serializable {
    public final Object a;
    public final Class b_3;
    public final String c;
    public final String d;
    public final boolean e;
    public final int f;
    public final int g;

    public a(Object receiver) {
        this.a = receiver;
        this.b_3 = androidx.navigation.l.class;
        this.c = "popBackStack";
        // "()Z" is the JVM descriptor of a method with no parameters that returns boolean.
        this.d = "popBackStack()Z";
        this.e = false;
        // f is 0, matching the empty parameter list, and is what L() returns.
        this.f = 0;
        this.g = 4;
    }

    @Override
    public final int L() {
        return f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof a)) {
            return false;
        }

        a other = (a) obj;

        // The primitive fields are compared first; receiver and owner use the null-safe
        // Intrinsics.areEqual, while c and d are never null because the constructor sets
        // constants.
        return this.e == other.e
                && this.f == other.f
                && this.g == other.g
                && kotlin.jvm.internal.Intrinsics.areEqual(this.a, other.a)
                && kotlin.jvm.internal.Intrinsics.areEqual(this.b_3, other.b_3)
                && this.c.equals(other.c)
                && this.d.equals(other.d);
    }

    @Override
    public final int hashCode() {
        Object receiver = a;
        // Starts from the receiver's hash, or 0 for null, and multiplies by 31 before adding each
        // later field.
        int result = (receiver != null ? receiver.hashCode() : 0) * 31;
        Class owner = b_3;
        result = (result + (owner != null ? owner.hashCode() : 0)) * 31;
        result = CipherUtil.accumulateHash(c, result, 31);
        // The boolean e adds 1231 when true and 1237 when false, the same values Boolean.hashCode
        // uses.
        return ((CipherUtil.accumulateHash(d, result, 31) + (e ? 1231 : 1237)) * 31 + f) * 31 + g;
    }

    @Override
    public final String toString() {
        return z.a.a(this);
    }
}
