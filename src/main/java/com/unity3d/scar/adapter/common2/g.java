/*
 * Interface with a single method b() returning a kotlin.c of any type.
 */
package com.unity3d.scar.adapter.common2;

public interface g {
    kotlin.c<?> b();
}
