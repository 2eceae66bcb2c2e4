/*
 * Abstract base that keeps the config passed at construction together with fields c and a and a
 * raw ConcurrentHashMap b, all public and mutable.
 */
package com.unity3d.scar.adapter.common;

import java.util.concurrent.ConcurrentHashMap;

public abstract class i implements f {

    public d d;

    public com.unity3d.scar.adapter.common.scarads.a c;
    public com.unity3d.scar.adapter.common.signals.a a;

    public ConcurrentHashMap b =
            new ConcurrentHashMap<>();

    public i(d config) {
        this.d = config;
    }

}
