/*
 * t subclass bound to a receiver with owner g0, name "classSimpleName" and its descriptor. Flags 1
 * mark it top-level, so l() returns a p, and o() hands the receiver to g0.c.
 */
package com.unity3d.scar.adapter.common2;

import java.util.Objects;

import kotlinx.coroutines.g0;

public class q extends t implements kotlin.jvm.functions.a {
    public q(Object receiver) {
        super(receiver, g0.class, "classSimpleName", "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final kotlin.reflect.a k() {
        Objects.requireNonNull(z.a);
        return this;
    }

    @Override
    public final Object o() {
        return g0.c(b_3);
    }
}
