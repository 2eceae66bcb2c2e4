/*
 * Abstract t subclass that answers e() and invoke() through the object returned by m(). Its k()
 * returns this after the z.a check, so with a_5 unset m() reaches its throw.
 */
package com.unity3d.scar.adapter.common2;

import java.util.Objects;

public abstract class m extends o implements kotlin.reflect.f {

    public m(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);

    }

    @Override
    public final kotlin.reflect.g.a e() {
        return ((kotlin.reflect.f) m()).e();
    }

    @Override
    public final Object invoke(Object property) {
        return ((kotlin.reflect.f) m()).e().call();
    }

    @Override
    public final kotlin.reflect.a k() {
        Objects.requireNonNull(z.a);
        return this;
    }
}
