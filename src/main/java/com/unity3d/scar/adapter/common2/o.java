/*
 * Abstract t subclass that fixes the receiver to the c.a.a marker.
 */
package com.unity3d.scar.adapter.common2;

public abstract class o extends t {
    public o(Class owner, String name, String signature, int flags) {
        super(c.a.a, owner, name, signature, flags);
    }
}
