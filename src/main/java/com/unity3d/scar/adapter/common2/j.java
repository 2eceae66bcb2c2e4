/*
 * Passes its arguments through to i; the first constructor supplies the c.a.a marker as receiver.
 */
package com.unity3d.scar.adapter.common2;

public class j extends i {
    public j(int arity, Class owner, String name, String signature, int flags) {
        super(arity, c.a.a, owner, name, signature, flags);
    }

    public j(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
