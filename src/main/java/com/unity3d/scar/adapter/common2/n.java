/*
 * Concrete m that only forwards its constructor arguments.
 */
package com.unity3d.scar.adapter.common2;

public final class n extends m {
    public n(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
