package com.unity3d.scar.adapter.common2;

import java.util.Objects;

public abstract class r extends t implements kotlin.reflect.h {
    public r(Class owner) {
        super(c.a.a, owner, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }

    @Override
    public final kotlin.reflect.h.a e() {
        return ((kotlin.reflect.h) m()).e();
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        return ((kotlin.reflect.h) m()).e().call();
    }

    @Override
    public final kotlin.reflect.a k() {
        Objects.requireNonNull(z.a);
        return this;
    }
}
