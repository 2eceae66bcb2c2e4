package com.bumptech.glide.load.engine;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in, not Glide code: the decompiled sources call Kotlin's null-check intrinsics under this
 * R8 name (t.g = checkNotNullParameter and so on). Each member hands on to kotlin.jvm.internal.Intrinsics.
 */
public final class t {
    private t() {
    }

    public static void g(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void f(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void d(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void t(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
